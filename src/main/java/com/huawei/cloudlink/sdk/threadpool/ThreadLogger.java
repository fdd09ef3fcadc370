/*
 * Static logging facade for the thread pool. Each level writes to android Log only when DEBUG is
 * true, then forwards to the installed tracker and returns the tracker's result.
 */
package com.huawei.cloudlink.sdk.threadpool;

import android.util.Log;

public class ThreadLogger {
    private static final String sTAG = "ThreadLogger";
    public static boolean DEBUG = false;
    /**
     * Each level method calls this without a null check, so setThreadPoolTracker must run before
     * any logging.
     */
    private static ICloudLinkThreadPoolTracker tracker;

    /**
     * Only i routes its message through this fallback; e, d and w pass msg unchanged.
     */
    public static String nvl(String obj) {
        return (obj == null) ? "PARAM ERROR, MSG CANNOT BE NULL" : obj;
    }

    public static int i(String msg) {
        if (DEBUG) {
            Log.i(sTAG, ThreadLogger.nvl(msg));
        }
        return tracker.i(sTAG, ThreadLogger.nvl(msg));
    }

    public static int e(String msg) {
        if (DEBUG) {
            Log.e(sTAG, msg);
        }
        return tracker.e(sTAG, msg);
    }

    public static int d(String msg) {
        if (DEBUG) {
            Log.d(sTAG, msg);
        }
        return tracker.d(sTAG, msg);
    }

    public static int w(String msg) {
        if (DEBUG) {
            Log.w(sTAG, msg);
        }
        return tracker.w(sTAG, msg);
    }


    /**
     * 设置线程池日志工具
     */
    public static void setThreadPoolTracker(ICloudLinkThreadPoolTracker tracker) {
        ThreadLogger.tracker = tracker ;
    }

}
