/*
 * Implements the open API by checking arguments and login state, then handing each operation to an
 * action object or to the native and business SDKs. Login paths refuse to start when
 * LoginStatusCache already holds an account and wrap the caller's callback, so a failure clears
 * that cache and has its code translated; conference and call operations use a wrapper that only
 * translates failure codes. Leave and end both check that a conference exists, post the native
 * request to the main thread, and on either outcome tear down the conference UI, foreground
 * service and in-call audio flag before reporting.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.param.CLMResult;
import com.huawei.cloudlink.openapi.api.param.CallParam;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.openapi.api.param.LoginParam;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.cloudlink.openapi.api.param.RandomJoinConfParam;
import com.huawei.cloudlink.openapi.model.HWMUserState;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.UiSdkErrorMessageTransformConstants;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.exception.Error;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwrouter.audiorouter.HWAudioManager;

@OpenSdkClass(name = "CloudLinkOpenApiImpl")
public class CloudLinkOpenApiImpl implements ICloudLinkOpenApi {

    private static final String TAG = "CloudLinkOpenApiImpl";

    /**
     * Bound to the main looper; used to deliver some callbacks and run conference UI teardown on
     * the main thread.
     */
    Handler mainHandler = new Handler(Looper.getMainLooper());

    Application application;

    public CloudLinkOpenApiImpl(Application application) {
        this.application = application;
    }

    /**
     * Returns an empty string when valid, otherwise the message of the first failing rule.
     * thirdUserId must be 1 to 64 characters and nonce 32 to 64 inclusive; userName, userEmail and
     * userPhone may be null but otherwise are capped at 64, 255 and 32. A 31-character nonce is
     * rejected and a 32-character one passes.
     */
    private String validateAppidAuthParam(AppIdAuthParam param) {
        if (param == null) {
            return Error.Common_Api_ArgsError.getMessage();
        }
        if (StringUtil.isEmpty(param.getThirdUserId()) || param.getThirdUserId().length() > 64) {
            return "userId长度不合法";
        }

        if (param.getNonce() == null || param.getNonce().length() < 32 || param.getNonce().length() > 64) {
            return "nonce长度不合法";
        }
        if (param.getUserName() != null && param.getUserName().length() > 64) {
            return "userName长度不合法";
        }
        if (param.getUserEmail() != null && param.getUserEmail().length() > 255) {
            return "userEmail长度不合法";
        }
        if (param.getUserPhone() != null && param.getUserPhone().length() > 32) {
            return "userPhone长度不合法";
        }
        return "";
    }

    /**
     * 离开或结束会议的后续处理
     */
    private void onLeaveOrEndConf() {
        // Posted so the teardown runs on the main thread, where finishing an activity must happen.
        mainHandler.post(() -> {
            ConfUIConfig.getInstance().clearConfUIResource();
            ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
            HWAudioManager.getInstance().setInCall(false);
            finishConfUI();
        });
    }

    private void finishConfUI() {
        Activity topActivity = HCActivityManager.getInstance().getCurActivity();
        // Only an in-meeting activity on top is finished; any other activity is left open and only
        // logged.
        if (null != topActivity && (topActivity instanceof InMeetingBaseActivity)) {
            topActivity.finish();
        } else {
            HCLog.i(TAG, "no need to finish ui since activity is " + topActivity);

        }
    }

    @Override
    public void login(LoginParam loginParam, HwmCallback<LoginResult> callBack) {
        // Already logged in is reported as code 12, synchronously on the caller's thread.
        if (LoginStatusCache.hasAccountInfo()) {
            callBack.onFailed(12, "已登录");
            return;
        }

        new LoginAction(this.application, loginParam, new LoginCallbackWrapper(callBack)).execute();
    }

    @Override
    public void loginByAppId(AppIdAuthParam authParam, HwmCallback<LoginResult> loginResultHwmCallback) {
        // Checked first: a null appid or one longer than 64 characters fails with the arguments
        // error before the parameters are examined.
        if (Foundation.getAppid() == null || Foundation.getAppid().length() > 64) {
            loginResultHwmCallback.onFailed(Error.Common_Api_ArgsError.getCode(), "appid长度不合法");
            return;
        }

        String validateResult = validateAppidAuthParam(authParam);
        if (!TextUtils.isEmpty(validateResult)) {
            loginResultHwmCallback.onFailed(Error.Common_Api_ArgsError.getCode(), validateResult);
            return;
        }

        if (LoginStatusCache.hasAccountInfo()) {
            loginResultHwmCallback.onFailed(12, "已登录");
            return;
        }

        // Reached only after appid, parameters and login state all pass, in that order.
        new AppIdLoginAction(authParam, new LoginCallbackWrapper(loginResultHwmCallback)).start();
    }

    @Override
    public void loginBySSO(String clmServer, String clmToken, HwmCallback<CLMResult> callback) {

    }

    @Override
    public void createConf(CreateConfParam createConfParam, HwmCancelableCallBack<ConfInfo> hwmCancelableCallBack) {
        new CreateConfAction(createConfParam, new CancelableCallbackWrapper<>(hwmCancelableCallBack)).startCreate();
    }

    @Override
    public void joinConf(JoinConfParam joinConfParam, HwmCancelableCallBack<Void> hwmCancelableCallBack) {
        // Random-join is tested before password-join; null or any other subtype is only logged and
        // the callback is never invoked.
        if (joinConfParam instanceof RandomJoinConfParam) {
            new RandomJoinConfAction(joinConfParam, new CancelableCallbackWrapper<>(hwmCancelableCallBack)).startJoin();
        } else if (joinConfParam instanceof PasswordJoinConfParam) {
            new JoinConfAction(joinConfParam, new CancelableCallbackWrapper<>(hwmCancelableCallBack)).startJoin();
        } else {
            HCLog.i(TAG, "JoinConfParam is illegal!");
        }
    }

    @Override
    public void startCall(CallParam callParam, HwmCancelableCallBack<Void> hwmCancelableCallBack) {
        new StartCallAction(callParam, new CancelableCallbackWrapper<>(hwmCancelableCallBack)).startCall();
    }

    @Override
    public void logout(HwmCallback<Void> callback) {
        if (!LoginStatusCache.hasAccountInfo()) {
            // Posted to the main thread, so this failure arrives asynchronously.
            mainHandler.post(() -> callback.onFailed(Error.Logout_ERR_HasNotLogin.getCode(), Error.Logout_ERR_HasNotLogin.getMessage()));
            return;
        }
        HWMBizSdk.getLoginApiV2().logout(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                // 清除缓存中的账号信息
                LoginStatusCache.setLoginAccountInfo(null);
                // 通知登出成功
                mainHandler.post(() -> callback.onSuccess(null));
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                // The SDK error code is passed on untranslated, unlike the login and conference
                // paths.
                mainHandler.post(() -> callback.onFailed(sdkerr.getValue(), sdkerr.getDescription()));
            }
        });
    }

    @Override
    public void leaveConf(HwmCallback<Integer> callback) {
        // callback may be null in this method and endConf; every report is guarded.
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            HCLog.i(TAG, "leaveConf error : Conference not exist");
            if (callback != null) {
                callback.onFailed(-1, "Conference not exist");
            }
            return;
        }

        mainHandler.post(() -> NativeSDK.getConfCtrlApi().leaveConf(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                onLeaveOrEndConf();
                if (callback != null) {
                    callback.onSuccess(0);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                // Teardown runs on failure as well, so the meeting UI does not stay open after a
                // failed leave; the error code is translated before reporting.
                onLeaveOrEndConf();
                if (callback != null) {
                    int errorCode = UiSdkErrorMessageTransformConstants.switchSdkErrorCode(sdkerr.getValue());
                    callback.onFailed(errorCode, sdkerr.getDescription());
                }
            }
        }));
    }

    @Override
    public void endConf(HwmCallback<Integer> callback) {
        if (!NativeSDK.getConfMgrApi().isInConf()) {
            HCLog.i(TAG, "endConf error : Conference not exist");
            if (callback != null) {
                callback.onFailed(-1, "Conference not exist");
            }
            return;
        }

        // Only the host may end the conference; any other role gets -1 without a server request.
        if (NativeSDK.getConfStateApi().getSelfRole() != ConfRole.ROLE_HOST) {
            HCLog.i(TAG, "endConf error : no permission to end conf");
            if (callback != null) {
                callback.onFailed(-1, "no permission to end conf");
            }
            return;
        }

        mainHandler.post(() -> NativeSDK.getConfCtrlApi().endConf(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {
                onLeaveOrEndConf();
                if (callback != null) {
                    callback.onSuccess(0);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                onLeaveOrEndConf();
                if (callback != null) {
                    int errorCode = UiSdkErrorMessageTransformConstants.switchSdkErrorCode(sdkerr.getValue());
                    callback.onFailed(errorCode, sdkerr.getDescription());
                }
            }
        }));
    }

    @Override
    public void changeInComingNotice(boolean updateVibrateNotice, boolean updateRingNotice, HwmCallback<Boolean> callback) {
        // A null callback is logged and the setting is not changed.
        if(callback == null){
            HCLog.e(TAG, "changeInComingNotice callback is null");
            return;
        }
        if(!LoginStatusCache.hasAccountInfo()){
            callback.onFailed(-1, "Not login.");
            return;
        }
        HWMBizSdk.getPrivateConfigApi().setCallComingVibrateAndRing(updateVibrateNotice, updateRingNotice)
                .subscribe(bool -> {
                    // A false result is reported as -1 with an empty message; an error in the
                    // stream is reported as -1 with the throwable's text.
                    if (bool) {
                        callback.onSuccess(true);
                    } else {
                        callback.onFailed(-1, "");
                    }
                }, throwable -> {
                    callback.onFailed(-1, throwable.toString());
                });
    }

    @Override
    public HWMUserState getHWMUserState() {
        // Call state wins over conference state; with neither, the result stays idle.
        HWMUserState state = HWMUserState.HWM_STATE_IDLE;
        boolean isCalling = NativeSDK.getCallApi().isInCall();
        boolean isInConf = NativeSDK.getConfMgrApi().isInConf();

        if (isCalling) {
            state = HWMUserState.HWM_STATE_IN_CALL;
        } else if (isInConf) {
            state = HWMUserState.HWM_STATE_IN_CONF;
        }

        HCLog.i(TAG, "getHWMUserState state: " + state.getDescription());
        return state;
    }

    /**
     * Passes cancel and success straight through and translates only failure codes; the delegate
     * must be non-null because no call is guarded.
     */
    private static class CancelableCallbackWrapper<T> implements HwmCancelableCallBack<T> {

        HwmCancelableCallBack<T> delegate;

        public CancelableCallbackWrapper(HwmCancelableCallBack<T> impl) {
            this.delegate = impl;
        }

        @Override
        public void onCancel() {
            this.delegate.onCancel();
        }

        @Override
        public void onSuccess(T t) {
            this.delegate.onSuccess(t);
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            errorCode = UiSdkErrorMessageTransformConstants.switchSdkErrorCode(errorCode);
            this.delegate.onFailed(errorCode, errorMessage);
        }
    }

    /**
     * With no delegate, as after the no-argument constructor, every result is dropped. On failure
     * it clears the cached account info before translating the code, so a failed login never
     * leaves the app appearing logged in.
     */
    private static class LoginCallbackWrapper implements HwmCallback<LoginResult> {

        HwmCallback<LoginResult> delegate;

        public LoginCallbackWrapper() {
        }

        public LoginCallbackWrapper(HwmCallback<LoginResult> impl) {
            this.delegate = impl;
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            if (null != delegate) {
                this.delegate.onSuccess(loginResult);
            }
        }

        @Override
        public void onFailed(int errorCode, String errorMessage) {
            if (null != delegate) {
                LoginStatusCache.setLoginAccountInfo(null);
                errorCode = UiSdkErrorMessageTransformConstants.switchSdkErrorCode(errorCode);
                this.delegate.onFailed(errorCode, errorMessage);
            }
        }
    }
}
