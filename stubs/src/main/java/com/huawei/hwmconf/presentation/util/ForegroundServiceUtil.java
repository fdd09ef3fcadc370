// Stand-in for the conference UI's meeting foreground service: an ongoing notification on the SDK's channel while a meeting screen is up.
package com.huawei.hwmconf.presentation.util;

import android.app.NotificationManager;
import android.content.Context;
import android.support.v4.app.NotificationCompat;

import com.huawei.hwmfoundation.foregroundservice.HCFgService;
import com.huawei.hwmlogger.HCLog;

public final class ForegroundServiceUtil {
    private static final String TAG = "ForegroundServiceUtil";

    private static final int NOTIFICATION_ID = 1001;

    private ForegroundServiceUtil() {
    }

    public static void startForegroundService(Context context, String title) {
        String channelId = HCFgService.getChannelId();
        NotificationManager manager = notificationManager(context);
        if (manager == null || channelId == null) {
            HCLog.w(TAG, "foreground service not started: no channel");
            return;
        }
        int icon = context.getApplicationInfo().icon;
        manager.notify(NOTIFICATION_ID, new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_sys_phone_call)
                .setContentTitle(title)
                .setOngoing(true)
                .build());
        HCLog.i(TAG, "foreground service started");
    }

    public static void stopForegroundService(Context context, boolean isKeepAlive) {
        NotificationManager manager = notificationManager(context);
        if (manager != null) {
            manager.cancel(NOTIFICATION_ID);
        }
        HCLog.i(TAG, "foreground service stopped, keepAlive " + isKeepAlive);
    }

    private static NotificationManager notificationManager(Context context) {
        return context == null ? null : (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
