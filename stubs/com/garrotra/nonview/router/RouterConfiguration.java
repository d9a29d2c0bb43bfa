// Stand-in for the router library's RouterConfiguration (not served here): holds the route tables
// of every added RouteCreator.
package com.garrotra.nonview.router;

import com.garrotra.nonview.router.module.ActivityRouteRule;
import com.garrotra.nonview.router.module.RouteCreator;

import java.util.HashMap;
import java.util.Map;

public final class RouterConfiguration {
    private static final RouterConfiguration INSTANCE = new RouterConfiguration();

    private final Map<String, ActivityRouteRule> activityRules = new HashMap<>();

    private RouterConfiguration() {
    }

    public static RouterConfiguration get() {
        return INSTANCE;
    }

    public synchronized RouterConfiguration addRouteCreator(RouteCreator creator) {
        activityRules.putAll(creator.createActivityRouteRules());
        return this;
    }

    synchronized ActivityRouteRule findActivityRule(String route) {
        return activityRules.get(route);
    }
}
