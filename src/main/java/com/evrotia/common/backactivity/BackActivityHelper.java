package com.evrotia.common.backactivity;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

/**
 * Gives an activity swipe-from-the-left-edge-to-go-back. Call onActivityCreate from onCreate and
 * onPostCreate from onPostCreate, once the content view is set.
 */
public class BackActivityHelper {

    private final Activity activity;

    private SwipeBackLayout swipeBackLayout;

    public BackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * The window itself turns transparent; its themed background moves onto the content when the
     * layout is attached, so the content carries it while it is dragged aside.
     */
    public void onActivityCreate() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        activity.getWindow().getDecorView().setBackgroundDrawable(null);
        swipeBackLayout = new SwipeBackLayout(activity);
    }

    public void onPostCreate() {
        swipeBackLayout.attachToActivity(activity);
    }

    public SwipeBackLayout getSwipeBackLayout() {
        return swipeBackLayout;
    }
}
