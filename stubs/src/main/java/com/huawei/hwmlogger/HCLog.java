// Stand-in for the maker's Java logger facade: forwards to Foundation's Java logger handler, else to android.util.Log.
package com.huawei.hwmlogger;

import android.util.Log;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.depency.IJavaLoggerHandler;

public final class HCLog {
    private HCLog() {
    }

    public static void v(String tag, String msg) {
        IJavaLoggerHandler handler = Foundation.getJavaLoggerHandler();
        if (handler != null) {
            handler.v(tag, msg);
        } else {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        IJavaLoggerHandler handler = Foundation.getJavaLoggerHandler();
        if (handler != null) {
            handler.d(tag, msg);
        } else {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        IJavaLoggerHandler handler = Foundation.getJavaLoggerHandler();
        if (handler != null) {
            handler.i(tag, msg);
        } else {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void w(String tag, String msg) {
        IJavaLoggerHandler handler = Foundation.getJavaLoggerHandler();
        if (handler != null) {
            handler.w(tag, msg);
        } else {
            Log.w(tag, String.valueOf(msg));
        }
    }

    public static void e(String tag, String msg) {
        IJavaLoggerHandler handler = Foundation.getJavaLoggerHandler();
        if (handler != null) {
            handler.e(tag, msg);
        } else {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
