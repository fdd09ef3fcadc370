/*
 * Reports activity creation, resumption, pause and destruction to the HCActivityManager singleton,
 * logging each of them. Starts are only logged. Stops and state saving are ignored.
 */
package com.huawei.cloudlink.bridge;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks{

    private static final String logTag = ActivityLifecycleTracker.class.getSimpleName();

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        HCLog.i(logTag, activity + " onActivityCreated ");
        // Called on every creation, so the manager is told about every activity before that
        // activity's later resume, pause or destroy calls.
        HCActivityManager.getInstance().onActivityCreated(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        HCLog.d(logTag, activity + " onActivityStarted");
    }

    @Override
    public void onActivityResumed(Activity activity) {
        HCLog.i(logTag, activity + " onActivityResumed");
        HCActivityManager.getInstance().onActivityResumed(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        HCLog.i(logTag, activity + " onActivityPaused");
        // Pause goes through setActivityPaused rather than a removal; the activity is handed to
        // remove only in onActivityDestroyed.
        HCActivityManager.getInstance().setActivityPaused(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        HCLog.i(logTag, activity + " onActivityDestroyed ");
        // Destruction is the only callback that calls remove, so an activity that is stopped but
        // not destroyed is never passed to remove.
        HCActivityManager.getInstance().remove(activity);
    }
}
