// Stand-in for the router library's Router (not served here). Router.create(url).open(context) looks
// the url (scheme://host/path, query left out) up among the rules added to RouterConfiguration,
// puts each query parameter into the intent as the type the rule declares for it (undeclared ones as
// String; a value that does not parse as its type is left out) and starts the Activity. A url with
// no route throws ActivityNotFoundException.
package com.garrotra.nonview.router;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.garrotra.nonview.router.module.ActivityRouteRule;
import com.garrotra.nonview.router.module.RouteRule;

import java.util.Map;

public final class Router {
    private final Uri uri;

    private Router(Uri uri) {
        this.uri = uri;
    }

    public static Router create(String url) {
        return new Router(Uri.parse(url == null ? "" : url));
    }

    public void open(Context context) {
        String route = uri.getScheme() + "://" + uri.getHost() + (uri.getPath() == null ? "" : uri.getPath());
        ActivityRouteRule rule = RouterConfiguration.get().findActivityRule(route);
        if (rule == null || context == null) {
            throw new ActivityNotFoundException("No route for " + uri);
        }
        Intent intent = new Intent(context, rule.getRuleClz());
        intent.putExtras(parseExtras(rule.getParams()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private Bundle parseExtras(Map<String, Integer> types) {
        Bundle extras = new Bundle();
        if (uri.isOpaque()) {
            return extras;
        }
        for (String key : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(key);
            Integer type = types.get(key);
            try {
                switch (type == null ? RouteRule.STRING : type) {
                    case RouteRule.BYTE: extras.putByte(key, Byte.parseByte(value)); break;
                    case RouteRule.SHORT: extras.putShort(key, Short.parseShort(value)); break;
                    case RouteRule.INT: extras.putInt(key, Integer.parseInt(value)); break;
                    case RouteRule.LONG: extras.putLong(key, Long.parseLong(value)); break;
                    case RouteRule.FLOAT: extras.putFloat(key, Float.parseFloat(value)); break;
                    case RouteRule.DOUBLE: extras.putDouble(key, Double.parseDouble(value)); break;
                    case RouteRule.BOOLEAN: extras.putBoolean(key, Boolean.parseBoolean(value)); break;
                    case RouteRule.CHAR:
                        if (value != null && value.length() == 1) extras.putChar(key, value.charAt(0));
                        break;
                    default: extras.putString(key, value);
                }
            } catch (NumberFormatException e) {
                // left out: the target's field keeps its default
            }
        }
        return extras;
    }
}
