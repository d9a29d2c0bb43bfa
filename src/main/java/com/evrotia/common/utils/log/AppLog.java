/*
 * Static helpers that pass debug messages and throwables to the Logger library; e is a short alias
 * for logException, which logs the throwable with a fixed message.
 */
package com.evrotia.common.utils.log;

import com.orhanobut.logger.Logger;

public class AppLog {
    private static final String TAG = "ygzjApp===";


    public static void logTag() {
        Logger.t(TAG);
    }

    public static void debug(String msg) {
        Logger.d(msg);
    }

    public static void info(String msg) {
    }

    public static void warn(String msg) {
    }

    public static void error(String msg) {
    }

    public static void logException(Throwable throwable) {
        Logger.e(throwable,"---");
    }

    public static void e(Throwable throwable) {
        logException(throwable);
    }

}
