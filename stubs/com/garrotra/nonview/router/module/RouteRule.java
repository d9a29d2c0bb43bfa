// Stand-in for the router library's RouteRule (not served here): a route's target class and the
// declared type of each query parameter, used to type the extras.
package com.garrotra.nonview.router.module;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unchecked")
public class RouteRule<R extends RouteRule> {
    public static final int STRING = -1;
    public static final int BYTE = 0;
    public static final int SHORT = 1;
    public static final int INT = 2;
    public static final int LONG = 3;
    public static final int FLOAT = 4;
    public static final int DOUBLE = 5;
    public static final int BOOLEAN = 6;
    public static final int CHAR = 7;

    private final Class<?> target;
    private final Map<String, Integer> params = new HashMap<>();

    public RouteRule(Class<?> target) {
        this.target = target;
    }

    public R addParam(String key, int type) {
        params.put(key, type);
        return (R) this;
    }

    public Class<?> getRuleClz() {
        return target;
    }

    public Map<String, Integer> getParams() {
        return params;
    }
}
