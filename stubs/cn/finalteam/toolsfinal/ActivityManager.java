// Stand-in for toolsfinal's ActivityManager (cn.finalteam.toolsfinal, not served here): the stack of
// live activities. Callers use single letters, kept here: a(): the instance;  a(activity): push;
// b(activity): remove;  b(class): whether an activity of that class is on the stack.
package cn.finalteam.toolsfinal;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ActivityManager {
    private static final ActivityManager INSTANCE = new ActivityManager();

    private final List<Activity> activities = new ArrayList<>();

    private ActivityManager() {
    }

    public static ActivityManager a() {
        return INSTANCE;
    }

    public synchronized void a(Activity activity) {
        if (activity != null && !activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public synchronized void b(Activity activity) {
        activities.remove(activity);
    }

    public synchronized boolean b(Class<?> activityClass) {
        for (Activity activity : activities) {
            if (activity.getClass().equals(activityClass)) {
                return true;
            }
        }
        return false;
    }
}
