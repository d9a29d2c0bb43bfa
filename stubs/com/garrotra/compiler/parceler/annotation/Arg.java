// Stand-in for Parceler's @Arg (not served here): marks a field that Parceler fills from the extras
// under the field's name (or under value, when given).
package com.garrotra.compiler.parceler.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Arg {
    String value() default "";
}
