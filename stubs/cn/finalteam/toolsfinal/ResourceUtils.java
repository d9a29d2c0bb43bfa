// Stand-in for toolsfinal's ResourceUtils (cn.finalteam.toolsfinal, not served here). The callers use
// the members under single letters, kept here: a(context, float dp): px;  a(context, @ColorRes int):
// the colour;  a(context): screen width in px;  b(context): screen height in px.
package cn.finalteam.toolsfinal;

import android.content.Context;
import android.support.v4.content.ContextCompat;

public final class ResourceUtils {
    private ResourceUtils() {
    }

    public static int a(Context context, float dp) {
        return DeviceUtils.a(context, dp);
    }

    public static int a(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int a(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
