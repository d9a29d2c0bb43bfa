package com.evrotia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own preferences (one private SharedPreferences file). A null context falls back to
 * the application context from Utils. A missing key reads as "".
 */
public class AppPref {

    private static final String PREF_NAME = "app_pref";

    private static SharedPreferences prefs(Context context) {
        Context ctx = context != null ? context.getApplicationContext() : Utils.getAppContext();
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** A JSON text kept under key; stored like any other string. */
    public static String getJson(Context context, String key) {
        return getString(context, key);
    }

    public static void putJson(Context context, String key, String json) {
        putString(context, key, json);
    }
}
