// Stand-in for the foundation module's activity tracker: keeps the created activities in order and the resumed one.
package com.huawei.hwmfoundation.utils.route;

import android.app.Activity;

import com.huawei.hwmfoundation.hook.uihook.UiHook;

import java.util.ArrayList;
import java.util.List;

public final class HCActivityManager {
    private static final HCActivityManager INSTANCE = new HCActivityManager();

    private final List<Activity> activities = new ArrayList<>();
    private Activity resumeActivity;

    private HCActivityManager() {
    }

    public static HCActivityManager getInstance() {
        return INSTANCE;
    }

    public void onActivityCreated(Activity activity) {
        if (activity == null) {
            return;
        }
        synchronized (this) {
            activities.remove(activity);
            activities.add(activity);
        }
        UiHook.pageStart(activity.getClass().getName());
    }

    public synchronized void onActivityResumed(Activity activity) {
        resumeActivity = activity;
    }

    public synchronized void setActivityPaused(Activity activity) {
        if (resumeActivity == activity) {
            resumeActivity = null;
        }
    }

    public void remove(Activity activity) {
        if (activity == null) {
            return;
        }
        boolean removed;
        synchronized (this) {
            removed = activities.remove(activity);
            if (resumeActivity == activity) {
                resumeActivity = null;
            }
        }
        if (removed) {
            UiHook.pageClose(activity.getClass().getName());
        }
    }

    public synchronized Activity getCurActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public Activity getCurrentActivity() {
        return getCurActivity();
    }

    public synchronized Activity getResumeActivity() {
        return resumeActivity;
    }
}
