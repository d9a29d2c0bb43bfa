// Stand-in for the router library's ActivityRouteRule (not served here): a route that starts an Activity.
package com.garrotra.nonview.router.module;

import android.app.Activity;

public class ActivityRouteRule extends RouteRule<ActivityRouteRule> {
    public ActivityRouteRule(Class<? extends Activity> target) {
        super(target);
    }
}
