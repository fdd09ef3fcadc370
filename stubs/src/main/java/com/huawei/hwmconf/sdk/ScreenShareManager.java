// Stand-in for the conference UI's keeper of the screen projection used while sharing the screen (releasing it ends the engine's share).
package com.huawei.hwmconf.sdk;

import android.media.projection.MediaProjection;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;

public class ScreenShareManager {
    private static final String TAG = "ScreenShareManager";

    private static final ScreenShareManager INSTANCE = new ScreenShareManager();

    private MediaProjection projection;

    private ScreenShareManager() {
    }

    public static ScreenShareManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setProjection(MediaProjection projection) {
        this.projection = projection;
    }

    // The engine's proactive share ends with the projection.
    public synchronized void releaseProjectionLocked() {
        if (projection != null) {
            HCLog.i(TAG, "release projection");
            projection.stop();
            projection = null;
        }
        if (NativeSDK.getConfShareApi().getProactiveSharingInfo().getIsSharing()) {
            NativeSDK.getConfShareApi().stopProactiveSharing(null);
        }
    }
}
