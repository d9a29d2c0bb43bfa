/*
 * Every public method ends in the private show(text, duration). The int overloads first resolve
 * the string on the application context, and showToast and show(text) are short-toast aliases.
 * show builds the toast right away only on the main thread and otherwise posts the same work to
 * MAIN.
 */
package com.evrotia.common.easy.utils;

import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.widget.Toast;

import com.evrotia.common.utils.Utils;

/**
 * Toasts on the application context (Utils.init must have run). Calls from a background thread
 * are posted to the main thread.
 */
public final class ToastUtils {

    /**
     * Bound to the main looper, so posted toasts run on the UI thread whatever thread called.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showShort(@StringRes int resId) {
        showShort(Utils.getAppContext().getString(resId));
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void showLong(@StringRes int resId) {
        showLong(Utils.getAppContext().getString(resId));
    }

    public static void showToast(CharSequence text) {
        showShort(text);
    }

    public static void showToast(@StringRes int resId) {
        showShort(resId);
    }

    public static void show(CharSequence text) {
        showShort(text);
    }

    private static void show(final CharSequence text, final int duration) {
        // Comparing loopers detects the main thread. A background thread with no looper gets null
        // from myLooper and takes the post path.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(Utils.getAppContext(), text, duration).show();
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(Utils.getAppContext(), text, duration).show();
                }
            });
        }
    }
}
