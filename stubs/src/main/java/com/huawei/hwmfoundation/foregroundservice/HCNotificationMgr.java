// Stand-in for the foundation module's notification manager: creates the SDK's notification channel.
package com.huawei.hwmfoundation.foregroundservice;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.huawei.hwmlogger.HCLog;

public final class HCNotificationMgr {
    private static final String TAG = "HCNotificationMgr";

    private static volatile String channelId;

    private HCNotificationMgr() {
    }

    public static void init(Application application, String channelName, String channelDesc, String channelId,
            String defaultChannelId) {
        String id = channelId == null || channelId.isEmpty() ? defaultChannelId : channelId;
        HCNotificationMgr.channelId = id;
        if (application == null || id == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            HCLog.w(TAG, "no notification channel created");
            return;
        }
        NotificationManager manager = (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            HCLog.e(TAG, "no NotificationManager");
            return;
        }
        NotificationChannel channel = new NotificationChannel(id, channelName == null ? id : channelName,
                NotificationManager.IMPORTANCE_DEFAULT);
        channel.setDescription(channelDesc);
        manager.createNotificationChannel(channel);
        HCLog.i(TAG, "notification channel created: " + id);
    }

    public static String getChannelId() {
        return channelId;
    }
}
