// Stand-in for the foundation module's URL router: starts the activity RouterMap maps a URL to.
package com.huawei.hwmfoundation.utils.route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmlogger.HCLog;

public final class Router {
    private static final String TAG = "Router";

    private Router() {
    }

    public static boolean openUrl(String url) {
        return open(url, 0);
    }

    public static boolean openUrlClearTop(String url) {
        return open(url, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    public static boolean openUrlRestart(String url) {
        return open(url, Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    private static boolean open(String url, int flags) {
        String className = RouterMap.getInstance().getActivityPackageName(url);
        if (className == null || className.isEmpty()) {
            HCLog.w(TAG, "no activity mapped for " + url);
            return false;
        }
        Activity current = HCActivityManager.getInstance().getCurActivity();
        Context context = current != null ? current : HwmContext.getInstance().getApplication();
        if (context == null) {
            HCLog.e(TAG, "router not initialised, cannot open " + url);
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setClassName(context.getPackageName(), className);
        intent.addFlags(flags);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if ((flags & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
            return true;
        } catch (RuntimeException e) {
            HCLog.e(TAG, "open " + url + " failed: " + e);
            return false;
        }
    }
}
