/*
 * Request type codes 0, 1 and 2, plus an empty RequestType annotation.
 */
package com.lorsatix.template.data.constants;

public interface RequestTypeConstants {
    int TYPE_FIRST = 0;
    int TYPE_SECOND = 1;
    int TYPE_THIRD = 2;

    @interface RequestType {}
}
