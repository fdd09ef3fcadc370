/*
 * Builds the notification shown while the screen is being shared. configNotification resolves the
 * in-meeting activity class through the router and wraps it in a PendingIntent. setSmallIcon then
 * fills in the icon, a fixed share string fills the text, and setContentTitle picks the title. It
 * returns null when no activity is current or the class cannot be loaded. It throws when the route
 * is missing.
 */
package com.huawei.cloudlink.openapi.dependency;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.sdk.dependency.IScreenShareNotificationHandle;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.foregroundservice.entity.Message;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmfoundation.utils.route.RouterMap;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.MeetingInfo;

public class ScreenShareNotificationHandler implements IScreenShareNotificationHandle {

    private static final String TAG = ScreenShareNotificationHandler.class.getSimpleName();

    /**
     * The strategy's icon wins unless it reports -1, which is treated as "not set" and falls back
     * to the launcher mipmap.
     */
    private void setSmallIcon(Message message) {
        int resSmallIcon = R.mipmap.hwmconf_ic_launcher;

        if (ConfUI.getInstance().getNotificationStrategy().resSmallIcon() != -1) {
            resSmallIcon = ConfUI.getInstance().getNotificationStrategy().resSmallIcon();
        } else {
            HCLog.e(TAG, "resSmallIcon is -1");
        }
        message.setSmallIcon(resSmallIcon);
    }

    /**
     * The title is left untouched when none of the sources below gives a value.
     */
    private void setContentTitle(Message message) {
        String contentTitle = null;
        if (ConfUIConfig.getInstance().isCallIncoming()) {
            contentTitle = ConfUIConfig.getInstance().getCallInComingInfo().getDisplayName();
        } else if (ConfUIConfig.getInstance().isConfIncoming()) {
            contentTitle = ConfUIConfig.getInstance().getConfIncommingInfo().getSubject();
        } else {
            HCLog.e(TAG, "getInComingCallModel is null");
        }
        // Live meeting info is read last, so its subject overrides an incoming-call name or
        // incoming-conf subject chosen above.
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            contentTitle = meetingInfo.getConfSubject();
        } else {
            HCLog.e(TAG, "getCallOrConfConnectModel is null");
        }
        if (contentTitle != null) {
            message.setContentTitle(contentTitle);
        }
    }

    @Override
    public Message configNotification() {
        Activity activity = HCActivityManager.getInstance().getCurActivity();
        if (activity != null) {
            // An empty result means the route table has no entry for the in-meeting screen, so it
            // is reported by throwing rather than by returning null.
            String activityName = RouterMap.getInstance().getActivityPackageName("cloudlink://hwmeeting/conf?action=inmeeting");
            if (!TextUtils.isEmpty(activityName)) {
                HCLog.e(TAG, "activityName is not null");
                try {
                    Message message = new Message();
                    // Request code 1 with FLAG_UPDATE_CURRENT reuses an existing matching
                    // PendingIntent and replaces its extras. Class.forName can throw
                    // ClassNotFoundException, which the catch below turns into a null result.
                    PendingIntent contentIntent = PendingIntent.getActivity(activity, 1, new Intent(activity, Class.forName(
                        activityName)), PendingIntent.FLAG_UPDATE_CURRENT);
                    message.setIntent(contentIntent);
                    setSmallIcon(message);
                    String contentText = Utils.getResContext()
                        .getString(com.huawei.cloudlink.permission.R.string.hwmconf_float_share_notify);
                    message.setContentText(contentText);
                    setContentTitle(message);
                    return message;
                } catch (ClassNotFoundException e) {
                    HCLog.e(TAG, "ScreenShareNotificationHandler configNotification failed : " + e.toString());
                    return null;
                }
            } else {
                throw new IllegalArgumentException("can not find router for inmeetingactivity，" +
                    " check has init router");
            }
        } else {
            // A null current activity leaves no context to build the intent from, so no
            // notification is produced.
            HCLog.e(TAG, "activity is null");
            return null;
        }
    }
}
