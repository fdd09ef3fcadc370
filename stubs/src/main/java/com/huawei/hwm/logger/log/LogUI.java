// Stand-in for the maker's UI-layer file logger: writes each message to the file log LogUtil opened.
package com.huawei.hwm.logger.log;

import android.util.Log;

import java.util.logging.Level;

public final class LogUI {
    private static final String TAG = "LogUI";

    private LogUI() {
    }

    public static void v(String msg) {
        write(Level.FINEST, Log.VERBOSE, msg);
    }

    public static void d(String msg) {
        write(Level.FINE, Log.DEBUG, msg);
    }

    public static void i(String msg) {
        write(Level.INFO, Log.INFO, msg);
    }

    public static void w(String msg) {
        write(Level.WARNING, Log.WARN, msg);
    }

    public static void e(String msg) {
        write(Level.SEVERE, Log.ERROR, msg);
    }

    public static void j(String msg) {
        write(Level.CONFIG, Log.INFO, msg);
    }

    private static void write(Level level, int priority, String msg) {
        LogUtil.LOGGER.log(level, msg);
        if (LogUtil.isDebug()) {
            Log.println(priority, TAG, String.valueOf(msg));
        }
    }
}
