// Stand-in for the common UI module's toast builder: shows an Android Toast on the main thread.
package com.huawei.hwmcommonui.ui.popup.toast;

import android.content.Context;
import android.widget.Toast;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmlogger.HCLog;

import java.lang.ref.WeakReference;

public final class ToastBuilder {
    private static final String TAG = "ToastBuilder";
    private static final int LONG_MS = 3500;

    private static final ToastBuilder INSTANCE = new ToastBuilder();

    private WeakReference<Context> mContextReference = new WeakReference<>(null);
    private String mText;
    private int mDuration = Toast.LENGTH_SHORT;

    private ToastBuilder() {
    }

    public static ToastBuilder getInstance() {
        return INSTANCE;
    }

    public synchronized ToastBuilder setmContextReference(Context context) {
        mContextReference = new WeakReference<>(context);
        return this;
    }

    public synchronized ToastBuilder setmText(String text) {
        mText = text;
        return this;
    }

    public synchronized ToastBuilder setmDuration(int duration) {
        mDuration = duration;
        return this;
    }

    public synchronized void showToast() {
        final Context context = mContextReference.get();
        final String text = mText;
        final int duration = mDuration == Toast.LENGTH_SHORT || mDuration == Toast.LENGTH_LONG
                ? mDuration : (mDuration >= LONG_MS ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        if (context == null || text == null) {
            HCLog.w(TAG, "no context or text for toast");
            return;
        }
        HwmContext.getInstance().runOnMainThread(() -> Toast.makeText(context, text, duration).show());
    }
}
