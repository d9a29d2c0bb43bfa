// Stand-in for toolsfinal's DeviceUtils (cn.finalteam.toolsfinal, not served here). a(context, dp) is
// the dp-to-px conversion the callers use under that letter.
package cn.finalteam.toolsfinal;

import android.content.Context;

public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
