// Stand-in for the foundation module's UI hook registry: passes page and click events to the set UiHookListener.
package com.huawei.hwmfoundation.hook.uihook;

import com.huawei.hwmlogger.HCLog;

public final class UiHook {
    private static final String TAG = "UiHook";

    private static volatile UiHookListener listener;

    private UiHook() {
    }

    public static void setUiHookListener(UiHookListener uiHookListener) {
        listener = uiHookListener;
    }

    public static void pageStart(String page) {
        UiHookListener l = listener;
        if (l != null) {
            try {
                l.onPageStart(page);
            } catch (RuntimeException e) {
                HCLog.e(TAG, "onPageStart failed: " + e);
            }
        }
    }

    public static void pageClose(String page) {
        UiHookListener l = listener;
        if (l != null) {
            try {
                l.onPageClose(page);
            } catch (RuntimeException e) {
                HCLog.e(TAG, "onPageClose failed: " + e);
            }
        }
    }

    public static void viewClick(String page, String viewId) {
        UiHookListener l = listener;
        if (l != null) {
            try {
                l.onViewClick(page, viewId);
            } catch (RuntimeException e) {
                HCLog.e(TAG, "onViewClick failed: " + e);
            }
        }
    }
}
