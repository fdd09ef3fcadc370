// Stand-in for the conference UI's routes into the in-meeting screen; records how the current meeting was entered.
package com.huawei.hwmconf.presentation.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.model.result.ConfIncommingInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

public final class ConfRouter {
    public static final String ACTION_START_CONF = "com.huawei.hwmconf.action.START_CONF";

    public static final String ACTION_JOIN_CONF_BY_ID = "com.huawei.hwmconf.action.JOIN_CONF_BY_ID";

    public static final String ACTION_ANONYMOUS_JOIN_CONF = "com.huawei.hwmconf.action.ANONYMOUS_JOIN_CONF";

    public static final String ACTION_JOIN_CONF_ONE_KEY = "com.huawei.hwmconf.action.JOIN_CONF_ONE_KEY";

    public static final String ACTION_START_CALL = "com.huawei.hwmconf.action.START_CALL";

    public static final String ACTION_INCOMING_CONF = "com.huawei.hwmconf.action.INCOMING_CONF";

    public static final String ACTION_INCOMING_CALL = "com.huawei.hwmconf.action.INCOMING_CALL";

    public static final String EXTRA_SUBJECT = "subject";

    public static final String EXTRA_PEER_NAME = "peerName";

    public static final String EXTRA_CONF_ID = "confId";

    public static final String EXTRA_IS_VIDEO = "isVideo";

    public static final String EXTRA_CAMERA_ON = "cameraOn";

    public static final String EXTRA_MIC_ON = "micOn";

    // True while the screen waits for the user to answer an incoming call or conference.
    public static final String EXTRA_RINGING = "ringing";

    private static final String TAG = "ConfRouter";

    private ConfRouter() {
    }

    public static String getJoinConfType() {
        return ConfUIConfig.getInstance().getJoinConfType();
    }

    public static void actionStartConf(String subject, boolean isVideo, boolean cameraOn, boolean micOn) {
        open(confIntent(ACTION_START_CONF, subject, null)
                .putExtra(EXTRA_IS_VIDEO, isVideo)
                .putExtra(EXTRA_CAMERA_ON, cameraOn)
                .putExtra(EXTRA_MIC_ON, micOn));
    }

    public static void actionJoinConfById(JoinConfResultInfo info) {
        open(joinIntent(ACTION_JOIN_CONF_BY_ID, info));
    }

    public static void actionAnonymousJoinConf(JoinConfResultInfo info) {
        open(joinIntent(ACTION_ANONYMOUS_JOIN_CONF, info));
    }

    public static void actionJoinConfOneKey(JoinConfResultInfo info) {
        open(joinIntent(ACTION_JOIN_CONF_ONE_KEY, info));
    }

    public static void actionStartCall(boolean isVideo, String displayName) {
        open(new Intent(ACTION_START_CALL).putExtra(EXTRA_PEER_NAME, displayName).putExtra(EXTRA_IS_VIDEO, isVideo));
    }

    // Auto answer takes the conference at once and ends the pending incoming state; otherwise the screen rings.
    public static void actionNewIncomingConfEx(ConfIncommingInfo info, boolean autoAnswer) {
        if (info == null) {
            HCLog.w(TAG, "no incoming conference");
            return;
        }
        if (autoAnswer) {
            ConfUIConfig.getInstance().setConfIncommingInfo(null);
        }
        open(confIntent(ACTION_INCOMING_CONF, info.getSubject(), info.getConfId())
                .putExtra(EXTRA_PEER_NAME, info.getInviterName())
                .putExtra(EXTRA_RINGING, !autoAnswer));
    }

    public static void actionNewIncomingCall(String displayName, boolean isVideo, boolean autoAnswer) {
        if (autoAnswer) {
            ConfUIConfig.getInstance().setCallInComingInfo(null);
        }
        open(new Intent(ACTION_INCOMING_CALL)
                .putExtra(EXTRA_PEER_NAME, displayName)
                .putExtra(EXTRA_IS_VIDEO, isVideo)
                .putExtra(EXTRA_RINGING, !autoAnswer));
    }

    private static Intent joinIntent(String action, JoinConfResultInfo info) {
        String confId = info == null ? null : info.getConfId();
        String subject = info == null || TextUtils.isEmpty(info.getConfSubject()) ? confId : info.getConfSubject();
        return confIntent(action, subject, confId);
    }

    private static Intent confIntent(String action, String subject, String confId) {
        return new Intent(action).putExtra(EXTRA_SUBJECT, subject).putExtra(EXTRA_CONF_ID, confId);
    }

    // Started from the current activity, else from the app as a new task.
    private static void open(Intent intent) {
        ConfUIConfig.getInstance().setJoinConfType(intent.getAction());
        Activity current = HCActivityManager.getInstance().getCurrentActivity();
        Context context = current != null ? current : Utils.getApp();
        if (context == null) {
            HCLog.e(TAG, "no context to open the meeting screen: " + intent.getAction());
            return;
        }
        intent.setClass(context, InMeetingBaseActivity.class);
        if (current == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        HCLog.i(TAG, "open meeting screen: " + intent.getAction());
        context.startActivity(intent);
        String subject = intent.getStringExtra(EXTRA_SUBJECT);
        ForegroundServiceUtil.startForegroundService(context.getApplicationContext(),
                TextUtils.isEmpty(subject) ? intent.getStringExtra(EXTRA_PEER_NAME) : subject);
    }
}
