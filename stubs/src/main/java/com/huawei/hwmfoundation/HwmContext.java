// Stand-in for the foundation module's context helper: keeps the Application and runs work on the Android main thread.
package com.huawei.hwmfoundation;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public final class HwmContext {
    private static final HwmContext INSTANCE = new HwmContext();

    private Handler mainHandler;
    private volatile Application application;

    private HwmContext() {
    }

    public static HwmContext getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        if (app != null) {
            application = app;
        }
    }

    public Application getApplication() {
        return application;
    }

    public void runOnMainThread(Runnable runnable) {
        if (runnable == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        synchronized (this) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }
}
