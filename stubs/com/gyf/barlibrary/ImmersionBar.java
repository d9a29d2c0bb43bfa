// Stand-in for ImmersionBar (com.gyf.barlibrary, not served here): colours the status bar and lays the
// page under it. The callers use these members under single letters, kept here:
//   with(activity) / a(activity): the activity's instance;  h(boolean): fitsSystemWindows of the content;
//   a(@ColorRes int): status bar colour;  a(View): title bar, padded down by the status bar height;
//   b(boolean): dark status bar icons;  f(boolean): keyboard resizes the page;  f(): applies all of it.
package com.gyf.barlibrary;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.Map;
import java.util.WeakHashMap;

public class ImmersionBar {
    private static final Map<Activity, ImmersionBar> BARS = new WeakHashMap<>();
    private static final Map<View, Boolean> PADDED = new WeakHashMap<>();

    private final Activity activity;
    private int statusBarColorRes;
    private boolean colorSet;
    private View titleBar;
    private boolean darkFont;
    private boolean keyboardEnable;
    private Boolean fitsSystemWindows;

    private ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    public static synchronized ImmersionBar with(Activity activity) {
        ImmersionBar bar = BARS.get(activity);
        if (bar == null) {
            bar = new ImmersionBar(activity);
            BARS.put(activity, bar);
        }
        return bar;
    }

    public static ImmersionBar a(Activity activity) {
        return with(activity);
    }

    public ImmersionBar h(boolean fits) {
        fitsSystemWindows = fits;
        return this;
    }

    public ImmersionBar a(int statusBarColorRes) {
        this.statusBarColorRes = statusBarColorRes;
        colorSet = true;
        return this;
    }

    public ImmersionBar a(View titleBar) {
        this.titleBar = titleBar;
        return this;
    }

    public ImmersionBar b(boolean darkFont) {
        this.darkFont = darkFont;
        return this;
    }

    public ImmersionBar f(boolean keyboardEnable) {
        this.keyboardEnable = keyboardEnable;
        return this;
    }

    public void f() {
        Window window = activity.getWindow();
        // Below Lollipop nothing is done to the status bar here; the library also handles KitKat
        // by making the status bar translucent and adding its own coloured view under it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            if (colorSet) {
                window.setStatusBarColor(ContextCompat.getColor(activity, statusBarColorRes));
            }
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
            if (darkFont && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
        if (keyboardEnable) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (fitsSystemWindows != null && content != null && content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitsSystemWindows);
        }
        if (titleBar != null && !PADDED.containsKey(titleBar)) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            titleBar.setPadding(titleBar.getPaddingLeft(), titleBar.getPaddingTop() + height,
                    titleBar.getPaddingRight(), titleBar.getPaddingBottom());
            ViewGroup.LayoutParams lp = titleBar.getLayoutParams();
            // Only a fixed positive height grows by the status bar height. For wrap_content or
            // match_parent, the library measures the bar after layout and sets its height, while
            // here only the padding changes.
            if (lp != null && lp.height > 0) {
                lp.height += height;
                titleBar.setLayoutParams(lp);
            }
            PADDED.put(titleBar, Boolean.TRUE);
        }
    }
}
