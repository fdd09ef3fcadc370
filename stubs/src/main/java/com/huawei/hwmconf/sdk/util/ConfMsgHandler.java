// Stand-in for the conference UI's shared main-thread handler.
package com.huawei.hwmconf.sdk.util;

import android.os.Handler;
import android.os.Looper;

public class ConfMsgHandler {
    private static final ConfMsgHandler INSTANCE = new ConfMsgHandler();

    private Handler globalHandler;

    private ConfMsgHandler() {
    }

    public static ConfMsgHandler getInstance() {
        return INSTANCE;
    }

    // Made again if the main looper was replaced (as a test host may do between runs).
    public synchronized Handler getGlobalHandler() {
        if (globalHandler == null || globalHandler.getLooper() != Looper.getMainLooper()) {
            globalHandler = new Handler(Looper.getMainLooper());
        }
        return globalHandler;
    }
}
