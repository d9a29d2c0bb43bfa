// Stand-in for the router library's RouteCreator (not served here): a source of route rules.
package com.garrotra.nonview.router.module;

import java.util.Map;

public interface RouteCreator {
    Map<String, ActivityRouteRule> createActivityRouteRules();

    Map<String, ActionRouteRule> createActionRouteRules();
}
