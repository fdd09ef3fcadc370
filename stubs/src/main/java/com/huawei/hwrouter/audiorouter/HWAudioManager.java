// Stand-in for the audio-route module: switches AudioManager between communication and normal mode.
package com.huawei.hwrouter.audiorouter;

import android.content.Context;
import android.media.AudioManager;

import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmlogger.HCLog;

public final class HWAudioManager {
    private static final String TAG = "HWAudioManager";

    private static final HWAudioManager INSTANCE = new HWAudioManager();

    private HWAudioManager() {
    }

    public static HWAudioManager getInstance() {
        return INSTANCE;
    }

    public void setInCall(boolean isInCall) {
        Context context = HwmContext.getInstance().getApplication();
        AudioManager audioManager = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager == null) {
            HCLog.w(TAG, "no AudioManager");
            return;
        }
        audioManager.setMode(isInCall ? AudioManager.MODE_IN_COMMUNICATION : AudioManager.MODE_NORMAL);
        HCLog.i(TAG, "setInCall " + isInCall);
    }
}
