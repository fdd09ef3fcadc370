// Stand-in for the conference UI's float windows (small views over other apps, shown while the app is in the background).
package com.huawei.hwmconf.presentation.view.floatwindow;

import android.content.Context;
import android.view.View;
import android.view.WindowManager;

import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmlogger.HCLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

public class FloatWindowsManager {
    private static final String TAG = "FloatWindowsManager";

    private static final FloatWindowsManager INSTANCE = new FloatWindowsManager();

    private final List<View> windows = new ArrayList<>();

    private FloatWindowsManager() {
    }

    public static FloatWindowsManager getInstance() {
        return INSTANCE;
    }

    // Float windows then show while the app is in the background and hide in the foreground.
    public void initShowHideHandle() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void onApplicationState(ApplicationState state) {
        int visibility = state.getState() == ApplicationState.State.BACKGROUND ? View.VISIBLE : View.GONE;
        for (View view : windows) {
            view.setVisibility(visibility);
        }
    }

    public synchronized void addFloatWindow(Context context, View view, WindowManager.LayoutParams params) {
        windowManager(context).addView(view, params);
        windows.add(view);
    }

    public synchronized void removeAllFloatWindow(Context context) {
        HCLog.i(TAG, "remove " + windows.size() + " float windows");
        WindowManager manager = windowManager(context);
        for (View view : windows) {
            manager.removeViewImmediate(view);
        }
        windows.clear();
    }

    private static WindowManager windowManager(Context context) {
        return (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }
}
