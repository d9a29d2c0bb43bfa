// Stand-in for the router library's ActionRouteRule (not served here): a route that runs an action
// instead of an Activity. The app registers none.
package com.garrotra.nonview.router.module;

public class ActionRouteRule extends RouteRule<ActionRouteRule> {
    public ActionRouteRule(Class<?> target) {
        super(target);
    }
}
