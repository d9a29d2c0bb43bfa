/*
 * A static helper that puts an activity's content under the status bar. It changes window flags
 * according to the API level, then stops the content's first child from fitting system windows and
 * re-applies the insets.
 */
package com.lorsatix.ygzj.score.common.utils.eye;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Status bar helpers.
 */
public class Eyes {

    /**
     * Lets the activity's content run under the status bar. With hideStatusBarBackground the bar
     * is fully transparent, otherwise the system's translucent scrim stays (before Lollipop it is
     * always the translucent scrim).
     */
    public static void translucentStatusBar(Activity activity, boolean hideStatusBarBackground) {
        Window window = activity.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (hideStatusBarBackground) {
                // setStatusBarColor only takes effect when FLAG_TRANSLUCENT_STATUS is cleared and
                // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                // LAYOUT_FULLSCREEN lets the content draw behind the bar; LAYOUT_STABLE keeps the
                // insets fixed when bars show or hide.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } else {
                window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // KitKat has no status bar colour API, so the translucent flag is the only option.
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        // This runs on every API level. Below KitKat no flags change, but the child still stops
        // fitting system windows.
        ViewGroup content = window.findViewById(Window.ID_ANDROID_CONTENT);
        View child = content == null ? null : content.getChildAt(0);
        if (child != null) {
            // Otherwise the child would pad itself below the status bar, and the content would not
            // reach under it.
            child.setFitsSystemWindows(false);
            // Insets are dispatched again so a view that is already laid out picks up the change.
            ViewCompat.requestApplyInsets(child);
        }
    }
}
