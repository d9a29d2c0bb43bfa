// Stand-in for the plug-in router's PluginRouterConfiguration (not served here). It would link this
// plug-in's routes to the plug-in host program, which is not part of this build: init does nothing,
// and urls of the host's routes stay unresolved (Router.open throws for them).
package com.garrotra.router.replugin.plugin;

import android.app.Application;

public final class PluginRouterConfiguration {
    private PluginRouterConfiguration() {
    }

    public static void init(String hostPackage, String scheme, Application application) {
    }
}
