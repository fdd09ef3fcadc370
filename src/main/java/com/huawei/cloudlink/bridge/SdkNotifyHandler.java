/*
 * Receives login-related notifications from the SDK and turns them into app-side effects: sticky
 * EventBus posts that later subscribers still receive, calls into the business notification
 * handler, and updates to the cached login state. A kickout stops the foreground service and posts
 * kick-out and SIP-off states. Config text is parsed as JSON and applied through UsgConfigImpl
 * before a change is announced. Corporate settings are posted as record, SMS and AI-minutes
 * permission states. Push messages are forwarded only while account info is cached and the result
 * is success.
 */
package com.huawei.cloudlink.bridge;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.AiMinutesState;
import com.huawei.hwmbiz.eventbus.ConfigChangeState;
import com.huawei.hwmbiz.eventbus.EnterprisePushMessageState;
import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmbiz.eventbus.RecordPermissionState;
import com.huawei.hwmbiz.eventbus.SipState;
import com.huawei.hwmbiz.eventbus.SmsPermissionState;
import com.huawei.hwmbiz.login.LoginCallbackWrapper;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.LoginNotifyCallback;
import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.PushUserMessageType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CorpConfigParam;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkNotifyHandler extends LoginNotifyCallback {
    private static final String TAG = SdkNotifyHandler.class.getSimpleName();
    /**
     * Kept to hand to UsgConfigImpl when configuration changes arrive.
     */
    private Application application;

    public SdkNotifyHandler(Application application) {
        this.application = application;
    }

    public void onKickoutNotify(KickoutReason kickoutReason, String reasonDesc) {
        HCLog.i(TAG, "onKickout reason: " + kickoutReason + " reasonDesc: " + reasonDesc);
        ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
        // Posted as sticky events, so screens that subscribe after the kickout still see it, and
        // also that SIP is down.
        EventBus.getDefault().postSticky(new KickOutState("onKickOut"));
        EventBus.getDefault().postSticky(new SipState(false));
    }

    public void onConfigInfoChanged(String config) {
        HCLog.i(TAG, " onConfigInfoChanged config: " + config);
        try {
            // A null or empty config is logged and ignored; invalid JSON lands in the
            // JSONException branch, and nothing is posted.
            if (!TextUtils.isEmpty(config)) {
                JSONObject jsonObject = new JSONObject(config);
                // ConfigChangeState is posted only after dealWithUsgConfig succeeds; an error from
                // it is only logged and is not retried.
                UsgConfigImpl.getInstance(this.application).dealWithUsgConfig(jsonObject).subscribe(aBoolean -> {
                    EventBus.getDefault().postSticky(new ConfigChangeState());
                    HCLog.i(TAG, "dealWithUsgConfig success.");
                }, throwable -> HCLog.e(TAG, "onConfigChange error=" + throwable.toString()));
            }
        } catch (JSONException e) {
            HCLog.e(TAG, "onConfigChange error= " + e);
        }
    }

    public void onCorpConfigInfoChanged(CorpConfigParam param) {
        // A null param stops here, before any permission state is posted.
        if (param == null) {
            HCLog.e(TAG, " onCorpConfigInfoChanged param is null.");
            return;
        }
        HCLog.i(TAG, " onCorpConfigInfoChanged getHasRecordPerm: " + param.getHasRecordPerm());
        EventBus.getDefault().postSticky(new RecordPermissionState(param.getHasRecordPerm()));
        // The business handler is optional; when it is set, it also gets the record and SMS flags,
        // while the AI-minutes flag goes only to EventBus.
        if (HWMBizSdk.getBizSdkConfig().getBizNotificationHandler() != null) {
            HWMBizSdk.getBizSdkConfig().getBizNotificationHandler().onRecordPermissionChanged(param.getHasRecordPerm());
            HWMBizSdk.getBizSdkConfig().getBizNotificationHandler().onBookConfSmsPermissionChanged(param.getIsSMSEnable());
        }
        HCLog.i(TAG, " onCorpConfigInfoChanged getM_isSendSMS: " + param.getIsSMSEnable());
        EventBus.getDefault().postSticky(new SmsPermissionState(param.getIsSMSEnable()));
        HCLog.i(TAG, " onCorpConfigInfoChanged " + param.getEnableAiConfRecord());
        EventBus.getDefault().postSticky(new AiMinutesState(param.getEnableAiConfRecord()));
        HCLog.i(TAG, " onCorpConfigInfoChanged pstnNumber: " + StringUtil.formatString(param.getPstnNumber()));
    }

    @SuppressLint({"IfLackElseCheck"})
    public void onPushUserMessageNotify(SDKERR result, PushUserMessageType pushUserMessageType) {
        HCLog.i(TAG, " onPushUserMessage: " + result + " pushUserMessageType: " + pushUserMessageType);
        // This post is not sticky, so only current subscribers get the push; with no cached
        // account or a failed result, the push is only logged.
        if (LoginStatusCache.hasAccountInfo() && result == SDKERR.SDKERR_SUCCESS) {
            EventBus.getDefault().post(new EnterprisePushMessageState(LoginStatusCache.isRegisterCorp(), pushUserMessageType));
        } else {
            HCLog.i(TAG, "log out");
        }
        // Runs whatever the result: a join-the-corp push clears the register-corp flag after the
        // event above has already carried the old value.
        if (pushUserMessageType == PushUserMessageType.USER_JOIN_THE_CORP && LoginStatusCache.isRegisterCorp()) {
            LoginStatusCache.setRegisterCorp(false);
        }
    }

    public void onLoginErrorNotify(SDKERR result, String description) {
        HCLog.i(TAG, " onLoginErrorNotify result: " + result);
        // Failure handling is passed in full to LoginCallbackWrapper with the raw SDK error.
        LoginCallbackWrapper.handleLoginFailed(result);
    }
}
