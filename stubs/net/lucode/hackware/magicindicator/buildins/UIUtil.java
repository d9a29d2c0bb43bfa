// Stand-in for MagicIndicator's UIUtil (net.lucode.hackware.magicindicator, not served here): dp to px.
// a(...) is the same conversion under the name some callers use.
package net.lucode.hackware.magicindicator.buildins;

import android.content.Context;

public final class UIUtil {
    private UIUtil() {
    }

    public static int dip2px(Context context, double dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5);
    }

    public static int a(Context context, double dpValue) {
        return dip2px(context, dpValue);
    }
}
