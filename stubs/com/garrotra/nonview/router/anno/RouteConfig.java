// Stand-in for the router library's @RouteConfig (not served here): the base url of the app's routes.
package com.garrotra.nonview.router.anno;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface RouteConfig {
    String baseUrl() default "";
}
