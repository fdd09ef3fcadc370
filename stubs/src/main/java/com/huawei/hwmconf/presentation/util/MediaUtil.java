// Stand-in for the conference UI's ring player: plays a ring file from the engine's ring folder with MediaPlayer.
package com.huawei.hwmconf.presentation.util;

import android.media.MediaPlayer;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.AppInfoParam;

import java.io.File;
import java.io.IOException;

public class MediaUtil {
    private static final String TAG = "MediaUtil";

    private static final MediaUtil INSTANCE = new MediaUtil();

    private MediaPlayer player;

    private MediaUtil() {
    }

    public static MediaUtil getInstance() {
        return INSTANCE;
    }

    // Plays the file once plus `loops` repeats; a ring already playing is stopped first.
    public synchronized void playResponseRing(int loops, String fileName) {
        AppInfoParam appInfo = NativeSDK.getAppInfo();
        String folder = appInfo == null ? null : appInfo.getRingFolderPath();
        File file = folder == null ? null : new File(folder, fileName);
        if (file == null || !file.isFile()) {
            HCLog.w(TAG, "ring file not found: " + fileName);
            return;
        }
        stopRing();
        MediaPlayer mediaPlayer = new MediaPlayer();
        int[] remaining = {Math.max(loops, 0)};
        mediaPlayer.setOnCompletionListener(mp -> {
            if (remaining[0]-- > 0) {
                mp.seekTo(0);
                mp.start();
            } else {
                release(mp);
            }
        });
        try {
            mediaPlayer.setDataSource(file.getAbsolutePath());
            mediaPlayer.prepare();
            mediaPlayer.start();
            player = mediaPlayer;
        } catch (IOException | RuntimeException e) {
            HCLog.e(TAG, "play ring failed: " + e.getMessage());
            mediaPlayer.release();
        }
    }

    public synchronized void stopRing() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private synchronized void release(MediaPlayer mp) {
        mp.release();
        if (player == mp) {
            player = null;
        }
    }
}
