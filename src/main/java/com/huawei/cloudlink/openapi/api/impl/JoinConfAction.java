/*
 * Runs one attempt to join a conference by ID and password and reports the outcome to the caller's
 * cancelable callback. startJoin checks that the ID is digits only and gets consent from the
 * network-type check, then requests mic, or mic and camera, permission before checkAndJoin. A user
 * who is not logged in and has no account info joins anonymously: a nickname is resolved, the
 * server address and TLS mode are pushed to the native network API, and joinConfAnonymously runs.
 * Otherwise a SIP check comes before joinConfById. The constructor registers the instance on the
 * EventBus so a PermissionCancel event can cancel the attempt, and the ending paths release that
 * registration.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.cloudlink.permission.R;
import com.huawei.clpermission.CLEasyPermission;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.impl.Bookable;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.error.ErrorMessageFactory;
import com.huawei.hwmconf.presentation.eventbus.PermissionCancel;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmconf.sdk.dao.impl.ConfSysDaoImpl;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.param.AnonymousJoinConfParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@OpenSdkClass(name = "JoinConfAction")
public class JoinConfAction implements Bookable {

    private static final String TAG = "JoinConfAction";
    /**
     * Receives every outcome. Most paths skip reporting when it is null; on success the screen
     * routing happens only when it is present.
     */
    private HwmCancelableCallBack<Void> callback;
    /**
     * Cast from the constructor argument, so any other JoinConfParam subtype fails with
     * ClassCastException there. joinAnonymously may later overwrite its nickname with the resolved
     * one.
     */
    private PasswordJoinConfParam joinParam;

    /**
     * Handles the result of joinConfById. Two password-related groups of server codes become fixed
     * messages: need-password goes to notifyNeedPassword, and data-not-found or
     * not-found-or-auth-failed goes to notifyPwdError. Any other SDKERR is forwarded as its
     * numeric value with an empty description.
     */
    private SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> joinByIdCallback = new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
        @Override
        public void onFailed(SDKERR sdkerr, JoinConfFailedInfo joinConfFailedInfo) {
            HCLog.i(TAG, " enterConfById onFailed retCode: " + sdkerr);
            if (sdkerr == SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD) {
                notifyNeedPassword();
            } else if (sdkerr == SDKERR.CMS_CONF_DATA_NOT_FOUND || sdkerr == SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED) {
                notifyPwdError();
            } else {
                if (callback != null) {
                    callback.onFailed(sdkerr.getValue(), "");
                }
            }
        }

        @Override
        public void onSuccess(JoinConfResultInfo joinConfResultInfo) {
            HCLog.i(TAG, " enterConfById onSuccess  ");
            if (callback != null) {
                // Success is reported before ConfRouter opens the conference screen with the join
                // result.
                callback.onSuccess(null);
                ConfRouter.actionJoinConfById(joinConfResultInfo);
            }
        }
    };

    /**
     * Final sink for the anonymous path. It receives the native result from doAnonymousJoin and
     * the -1 errors from the nickname or settings lookups, and it routes every failure through
     * handleAnonymousJoinConfFailed so the caller gets readable text.
     */
    private HwmCallback<JoinConfResultInfo> anonymousJoinCallback = new HwmCallback<JoinConfResultInfo>() {
        @Override
        public void onSuccess(JoinConfResultInfo joinConfResultInfo) {
            HCLog.i(TAG, " anonymousJoinConf onSuccess ");
            if (callback != null) {
                callback.onSuccess(null);
                ConfRouter.actionAnonymousJoinConf(joinConfResultInfo);
            }
        }

        @Override
        public void onFailed(int retCode, String desc) {
            handleAnonymousJoinConfFailed(retCode, desc);
        }
    };

    public JoinConfAction(JoinConfParam param, HwmCancelableCallBack<Void> callback) {
        joinParam = (PasswordJoinConfParam) param;
        this.callback = callback;
        HCLog.i(TAG, "on init with param : " + param.toString());
        // This registration lets subscriberPermissionCancel report a cancelled permission dialog.
        // It is released on grant, on a settled deny, on the cancel event, or once the attempt ends
        // without a permission dialog.
        EventBus.getDefault().register(this);
    }

    /**
     * Turns an anonymous-join failure code into a caller report. An invalid UUID finishes the
     * current activity and opens the phone-verification route without calling back. Need-password
     * sends a fixed resource string. Any other code uses ErrorMessageFactory's text, falling back
     * to the generic join-fail tip when that text is empty. Example: a nickname lookup error
     * arrives as -1, create(-1) is tried, and if it returns empty the caller gets -1 with the
     * generic tip.
     */
    @SuppressLint("IfLackElseCheck")
    private void handleAnonymousJoinConfFailed(int retCode, String msg) {
        HCLog.i(TAG, " handleAnonymousJoinConfFailed retCode: " + retCode + ", desc:" + msg);
        if (retCode == SDKERR.CMS_AUTH_INVALID_UUID.getValue()) {
            HCActivityManager.getInstance().getCurrentActivity().finish();
            Router.openUrl("cloudlink://hwmeeting/conf?action=phoneverification");
        } else if (retCode == SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD.getValue()) {
            if (callback != null) {
                callback.onFailed(SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD.getValue(),
                        Utils.getResContext().getString(R.string.hwmconf_id_psd_not_exist));
            }
        } else {
            String errorMsg = ErrorMessageFactory.create(retCode);
            if (TextUtils.isEmpty(errorMsg)) {
                errorMsg = Utils.getResContext().getString(R.string.hwmconf_join_fail_tip);
            }
            if (callback != null) {
                callback.onFailed(retCode, errorMsg);
            }
        }
    }

    private void requestPermissionsAndJoin(boolean checkSip) {
        String permission;
        // A null joinParam is treated as camera on, so the broader permission set is requested.
        if (null == joinParam || joinParam.isCameraOn()) {
            permission = "AUDIO_AND_CAMERA_PERMISSION";
        } else {
            permission = "AUDIO_PERMISSION";
        }
        // Already granted: the join starts right away and the EventBus registration is dropped,
        // because no permission dialog can post a cancel.
        if (!PermissionUtil.hasPermission(permission)) {
            final Activity activity = HCActivityManager.getInstance().getCurrentActivity();
            PermissionUtil.requestPermission(activity, permission, 0, false,
                    new CLPPermissionGrentListener() {
                        @Override
                        public void onGrant() {
                            checkAndJoin(checkSip);
                            EventBus.getDefault().unregister(JoinConfAction.this);
                        }

                        @Override
                        public void onDeny() {
                            HCLog.w(TAG, "deny permission: AUDIO_AND_CAMERA_PERMISSION");
                            // After a deny, the mic is checked again because the user may have
                            // refused only the camera. Mic held means join anyway; joinConfById
                            // then forces the camera off when camera permission is absent. If the
                            // mic is still missing but a rationale can be shown, the attempt is
                            // cancelled. If neither holds, only a log is written, and the
                            // registration stays so the PermissionCancel subscriber can still end
                            // the attempt.
                            boolean notify = CLEasyPermission.shouldShowRationalDialog(activity, Manifest.permission.RECORD_AUDIO);
                            boolean hasMicPerission = PermissionUtil.hasPermission("AUDIO_PERMISSION");
                            if (notify || hasMicPerission) {
                                if (hasMicPerission) {
                                    checkAndJoin(checkSip);
                                } else {
                                    callback.onCancel();
                                    HCLog.i(TAG, "reject mic permission");
                                }
                                EventBus.getDefault().unregister(JoinConfAction.this);
                            } else {
                                HCLog.i(TAG, "mic cam permission not notify");
                            }
                        }
                    });
        } else {
            checkAndJoin(checkSip);
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * The anonymous path needs both conditions: not logged in and no cached account info.
     * Otherwise PreMeetingCheck runs the SIP check against an MCU server type. checkSip comes from
     * startJoin: true when no nickname was given. Only a successful check leads to joinConfById,
     * and a failure is posted to the caller.
     */
    private void checkAndJoin(boolean checkSip) {
        if (!LoginStatusCache.isLogin() && !LoginStatusCache.hasAccountInfo()) {
            joinAnonymously();
        } else {
            PreMeetingCheck.getInstance().checkSip(HWMBizSdk.getApplication(), ConfServerType.MCU, checkSip, new HwmCallback<Integer>() {
                @Override
                public void onSuccess(Integer result) {
                    joinConfById();
                }

                @Override
                public void onFailed(int code, String desc) {
                    HCLog.i(TAG, " checkSip onFailed retCode: " + code + ", desc: " + desc);
                    notifyFailed(code, desc);
                }
            });
        }
    }

    private void notifyFailed(int code, String msg) {
        if (null != callback) {
            // Always posts to the main thread through HwmContext, whatever thread the failure
            // arrived on.
            HwmContext.getInstance().runOnMainThread(() -> callback.onFailed(code, msg));
        }
    }

    private void joinAnonymously() {
        HCLog.i(TAG, " anonymousJoinConf id: " + joinParam.getConfId());
        AnonymousJoinConfParam param = new AnonymousJoinConfParam();
        param.setNickname(joinParam.getNickname());
        // Whether SMS verification is requested comes from the ConfUI anonymous-join handler, not
        // from the caller's parameters.
        param.setIsNeedSmsVerify(ConfUI.getAnonymousJoinConfDifferenceHandle().isNeedPhoneVerfication());
        param.setConfId(joinParam.getConfId());
        param.setConfPassword(joinParam.getPassword());
        param.setIsCamOn(joinParam.isCameraOn());
        param.setIsMicOn(joinParam.isMicOn());
        HWMBizSdk.getLoginApiV2().init();
        // With no nickname given, the saved nickname is read on the main thread. If it is empty,
        // the Bluetooth adapter's device name is used, or "" on a device without an adapter. Both
        // param and joinParam take the resolved name, so the join request and later reads agree.
        if (StringUtil.isEmpty(joinParam.getNickname())) {
            ConfSysDaoImpl
                    .getInstance(Utils.getApp())
                    .getNickName().observeOn(AndroidSchedulers.mainThread())
                    .subscribe(name -> {
                        if (TextUtils.isEmpty(name)) {
                            // 无保存的昵称时使用蓝牙设备名称
                            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
                            name = adapter == null ? "" : adapter.getName();
                        }
                        param.setNickname(name);
                        joinParam.setNickname(name);
                        doAnonymousJoin(param, anonymousJoinCallback);
                    }, error -> {
                        HCLog.e(TAG, error.toString());
                        // A failed nickname read ends the attempt with code -1 and the error text,
                        // which handleAnonymousJoinConfFailed then maps.
                        anonymousJoinCallback.onFailed(-1, error.toString());
                    });
        } else {
            doAnonymousJoin(param, anonymousJoinCallback);
        }
    }

    /**
     * 匿名入会逻辑
     */
    private void doAnonymousJoin(AnonymousJoinConfParam param, HwmCallback<JoinConfResultInfo> callback) {
        ConfSysDaoImpl
                .getInstance(Utils.getApp())
                .saveNickName(param.getNickname())
                .subscribe(t -> HCLog.i(TAG, "saveNickName"), error -> HCLog.e(TAG, error.toString()));

        LoginSettingCache.getInstance(Utils.getApp()).getCacheDataAsyncBlock().observeOn(AndroidSchedulers.mainThread()).subscribe(t -> {
            // 切换服务器地址
            ServerInfo info = new ServerInfo();
            // Server address and port come from the SDK config. They are applied on every
            // anonymous attempt, right before the join.
            info.setServerAddr(HWMSdk.getSdkConfig().getServerAddress());
            info.setServerPort(HWMSdk.getSdkConfig().getServerPortIntValue());
            NativeSDK.getNetworkApi().setServerAddress(info);
            VerifyParam verifyParam = new VerifyParam();
            // Server certificate verification is used only when the CA handle reports verified;
            // otherwise none. A null CA path becomes an empty string.
            verifyParam.setVerifyMode(Login.getServerCaHandle().isVerified() ?
                    VerifyMode.VERIFY_MODE_SERVER : VerifyMode.VERIFY_MODE_NONE);
            verifyParam.setCertPath(Login.getServerCaHandle().getCaPath() == null ? "" :
                    Login.getServerCaHandle().getCaPath());
            NativeSDK.getNetworkApi().setTlsVerify(verifyParam);
            NativeSDK.getConfMgrApi().
                    joinConfAnonymously(param, new SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo>() {
                        @Override
                        public void onFailed(SDKERR sdkErr, JoinConfFailedInfo joinConfFailedInfo) {
                            HCLog.i(TAG, " anonymousEnterConfWithConfId failed");
                            // The empty description lets handleAnonymousJoinConfFailed pick the
                            // message from the code.
                            callback.onFailed(sdkErr.getValue(), "");
                        }

                        @Override
                        public void onSuccess(JoinConfResultInfo joinConfResultInfo) {
                            HCLog.i(TAG, " anonymousEnterConfWithConfId success");
                            callback.onSuccess(joinConfResultInfo);
                        }
                    });
        }, error -> {
            HCLog.i(TAG, " doEnterAnonymousConf error "
                    + error.toString());
            // A failed settings-cache load is reported as -1 with the error text, and no join is
            // tried.
            callback.onFailed(-1, error.toString());
        });
    }


    private void notifyPwdError() {
        HCLog.i(TAG, " handleJoinConfPwdErrorNotify ");
        if (callback != null) {
            // Fixed message with the not-found-or-auth-failed code, used for both
            // unknown-conference and wrong-credential server codes.
            callback.onFailed(SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED.getValue(), "会议ID或密码错误");
        }
    }

    private void notifyNeedPassword() {
        HCLog.i(TAG, " handleJoinConfNeedPwdNotify ");
        // Need-password from the server has two meanings. With no password supplied, the caller
        // gets the literal code 35 and a prompt. When a password was given, it was rejected, so
        // the auth-failed code is sent instead.
        if (TextUtils.isEmpty(joinParam.getPassword())) {
            if (callback != null) {
                callback.onFailed(35, "请输入密码");
            }
        } else {
            if (callback != null) {
                callback.onFailed(SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED.getValue(), "会议id或者密码错误");
            }
        }
    }


    private void joinConfById() {
        HCLog.i(TAG, "enter joinConfById " + StringUtil.formatConfId(joinParam.getConfId()));
        // The camera is on only when requested and camera permission is actually held. This covers
        // the deny branch that went ahead with the mic alone.
        boolean cameraOn = joinParam.isCameraOn() && PermissionUtil.hasCamPermission();
        boolean micOn = joinParam.isMicOn();
        JoinConfByIdParam param = new JoinConfByIdParam().setConfId(joinParam.getConfId())
                .setConfPassword(joinParam.getPassword()).setIsCamOn(cameraOn)
                .setIsMicOn(micOn).setNickname(joinParam.getNickname());
        NativeSDK.getConfMgrApi().joinConfById(param, joinByIdCallback);
    }


    @Override
    public void startJoin() {
        // Entry point. Every outcome ends in a callback report or cancel, except the
        // deny-without-rationale branch, which waits for a PermissionCancel event.
        HCLog.i(TAG, " userClick enter conf by id confId: " + StringUtil.formatString(joinParam.getConfId()));
        // Conference IDs must be digits only. Otherwise the attempt fails with the arguments error.
        if (StringUtil.onlyContainNum(joinParam.getConfId())) {
            Activity activity = HCActivityManager.getInstance().getCurrentActivity();
            // The network-type check emits the user's consent. Null or false cancels the attempt.
            // A stream error also cancels it and logs the error rather than reporting a failure.
            PreMeetingCheck.getInstance().checkNetworkTypeV1(activity)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(isAgreed -> {
                        if (isAgreed != null && isAgreed) {
                            boolean checkSip = StringUtil.isEmpty(joinParam.getNickname());
                            requestPermissionsAndJoin(checkSip);
                        } else {
                            if (callback != null) {
                                callback.onCancel();
                            }
                            // this inside the lambda still refers to the JoinConfAction instance,
                            // so the same registration made in the constructor is removed.
                            EventBus.getDefault().unregister(this);
                        }
                    }, error -> {
                        if (callback != null) {
                            callback.onCancel();
                        }
                        EventBus.getDefault().unregister(this);
                        HCLog.e(TAG, "join conf failed: " + error.toString());
                    });
        } else {
            HCLog.i(TAG, "confId contain other character");
            // A non-numeric ID fails at once with the args-error code, and nothing further is
            // requested.
            notifyFailed(com.huawei.hwmbiz.exception.Error.Common_Api_ArgsError.getCode(), "会议id只能由数字组成！");
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread. Any PermissionCancel event cancels the attempt and unregisters;
     * isCancelPermission is only logged, not checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberPermissionCancel(PermissionCancel permissionCancel) {
        HCLog.i(TAG, "subscriberPermissionCancel ：" + permissionCancel.isCancelPermission());
        if (null != callback) {
            callback.onCancel();
        }
        EventBus.getDefault().unregister(this);
    }
}
