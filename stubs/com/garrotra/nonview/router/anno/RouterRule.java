// Stand-in for the router library's @RouterRule (not served here): the routes an Activity answers.
// The route table itself is the generated com.garrotra.router.RouterRuleCreator.
package com.garrotra.nonview.router.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouterRule {
    String[] value();
}
