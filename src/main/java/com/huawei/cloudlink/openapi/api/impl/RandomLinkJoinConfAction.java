/*
 * Joins a meeting from a link made of a conference server URL and a random token, with an optional
 * conference ID prefix, either anonymously or as the current user. execute validates the link
 * fields and the resumed activity, checks the network, then asks for audio and camera permission.
 * Anonymous joins go straight to joinByLink, while other joins first pass a model download check
 * and a SIP registration check. joinByLink builds the native join parameters, clears the link
 * fields, initialises the native layers and calls the native join once the cached login settings
 * load. Outcomes go to the cancelable callback and to analytics with a join-type code of 6 when
 * anonymous and 3 otherwise, and a successful join routes to the conference screen.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.tup.TupManager;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.exception.Error;
import com.huawei.hwmbiz.impl.Bookable;
import com.huawei.hwmbiz.login.cache.LoginSettingCache;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.presenter.JoinConfHelper;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.depency.IUTHandle;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmmobileconfui.R;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.ConfJoinByLinkParam;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;

@OpenSdkClass(name = "RandomLinkJoinConfAction")
public class RandomLinkJoinConfAction implements Bookable {

    private static final String TAG = "RandomLinkJoinConfAction";

    /**
     * Link data consumed by joinByLink. This field, random and confIdPrefix are reset to empty
     * after one use or after a failed SIP check, so a second execute on the same instance fails
     * the empty check.
     */
    private String confServerUrl;

    private String random;

    private String confIdPrefix;

    private JoinConfParam joinParam;

    private HwmCancelableCallBack<Void> cancelCallback;

    /**
     * Chooses the join path (true skips the model and SIP checks), the router target and the
     * analytics join-type code.
     */
    private boolean anonymous;

    public RandomLinkJoinConfAction(String siteUrl, String random, String idPrefix, boolean isAnonymous,
                                    JoinConfParam param, HwmCancelableCallBack<Void> callback) {
        this.confServerUrl = siteUrl;
        this.random = random;
        this.confIdPrefix = idPrefix;
        this.anonymous = isAnonymous;
        this.joinParam = param;
        this.cancelCallback = callback;
    }

    /**
     * Audio alone is enough to continue: if the combined audio-and-camera request is denied but
     * audio permission is held, the join proceeds, and the user cancel is reported only when audio
     * is also missing.
     */
    private void checkPermissionAndJoin(Activity activity) {
        PermissionUtil.checkAndRequestPermission(
                activity, "AUDIO_AND_CAMERA_PERMISSION", false, new CLPPermissionGrentListener() {
                    @Override
                    public void onGrant() {
                        if (anonymous) {
                            joinByLink();
                        } else {
                            checkModelAndJoin();
                        }
                    }

                    @Override
                    public void onDeny() {
                        if (PermissionUtil.hasPermission("AUDIO_PERMISSION")) {
                            if (anonymous) {
                                joinByLink();
                            } else {
                                checkModelAndJoin();
                            }
                        } else {
                            //用户取消权限
                            if (null != cancelCallback) {
                                HCLog.i(TAG, "user deny permission!");
                                HwmContext.getInstance().runOnMainThread(() -> cancelCallback.onCancel());
                                // The denial is recorded for analytics only when a callback is
                                // present, because this block sits inside the null check.
                                IUTHandle handler = Foundation.getUTHandle();
                                handler.addUTCommonJoinConf(joinParam.getConfId(),
                                        anonymous ? 6 : 3, "",
                                        "权限被用户拒绝");
                            }
                        }
                    }
                });
    }

    /**
     * The result of the model download check is ignored, and the SIP check runs whether or not it
     * succeeded.
     */
    private void checkModelAndJoin() {
        PreMeetingCheck.getInstance().checkModelDynamicDownload(HCActivityManager.getInstance().getResumeActivity(),
                isSuccess -> {
                    checkSipAndJoin();
                });
    }

    private void checkSipAndJoin() {
        // Checks SIP registration against an MCU server before a non-anonymous join; on failure
        // the callback gets the poor-network timeout string with the returned code, not the
        // returned reason.
        PreMeetingCheck.getInstance().checkSip(HWMBizSdk.getApplication(), ConfServerType.MCU, new HwmCallback<Integer>() {
            @Override
            public void onSuccess(Integer retCode) {
                joinByLink();
            }

            @Override
            public void onFailed(int retCode, String reason) {
                if (null != cancelCallback) {
                    HwmContext.getInstance().runOnMainThread(() -> cancelCallback.onFailed(
                            retCode, Utils.getResContext().getString(
                                    R.string.hwmconf_poor_network_join_conf_timeout)));
                }
                // Clearing the link fields here means a retry needs a new action instance, because
                // execute rejects empty fields.
                confServerUrl = "";
                random = "";
                confIdPrefix = "";
                IUTHandle handler = Foundation.getUTHandle();
                handler.addUTCommonJoinConf(joinParam.getConfId(),
                        anonymous ? 6 : 3, "", "检查sip注册失败");
            }
        });
    }

    @SuppressLint("CheckResult")
    private void joinByLink() {
        // Camera, microphone and nickname come from the caller's JoinConfParam; the CA path and
        // verify flag come from the stored server-certificate setting, with a null path sent as
        // empty.
        ConfJoinByLinkParam param = new ConfJoinByLinkParam().setIsCamOn(joinParam.isCameraOn())
                .setIsMicOn(joinParam.isMicOn())
                .setNickName(joinParam.getNickname())
                .setCaPath(Login.getServerCaHandle().getCaPath() == null ? "" : Login.getServerCaHandle().getCaPath())
                .setIsVerify(Login.getServerCaHandle().isVerified())
                .setConfServerUrl(confServerUrl)
                .setRandom(random);
        // The prefix is optional: when empty it is left unset on the native parameters and only
        // logged.
        if (!TextUtils.isEmpty(confIdPrefix)) {
            param.setConfIdPrefix(confIdPrefix);
        } else {
            HCLog.i(TAG, "idPrefix is empty!");
        }
        // The values are already copied into param, so clearing them keeps the link single-use
        // without affecting this join.
        confServerUrl = "";
        random = "";
        confIdPrefix = "";
        //初始化TUP
        TupManager.getInstance().checkInit();
        HWMBizSdk.getLoginApiV2().init();
        // The join waits for the login settings cache to load and then continues on the main
        // thread; only the arrival of the setting matters, as its value is not read, and the
        // server address and port are taken from the SDK config at that point.
        LoginSettingCache.getInstance(Utils.getApp())
                .getCacheDataAsyncBlock()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((LoginSetting setting) -> {
                            HCLog.i(TAG, " handleLinkJoinConf loginSetting ");
                            param.setServerPort(HWMSdk.getSdkConfig().getServerPortIntValue());
                            param.setServerUrl(HWMSdk.getSdkConfig().getServerAddress());
                            // The anonymous-join handle decides whether SMS verification is
                            // requested.
                            param.setIsNeedSmsVerify(ConfUI.getAnonymousJoinConfDifferenceHandle().isNeedPhoneVerfication());
                            NativeSDK.getConfMgrApi().joinConfByLink(param, new SdkCallbackWithErrorData<JoinConfResultInfo,
                                    JoinConfFailedInfo>() {
                                @Override
                                public void onSuccess(JoinConfResultInfo joinConfResultInfo) {
                                    HCLog.i(TAG, " joinConfByLink success");
                                    handleJoinSuccess(joinConfResultInfo);
                                }

                                @Override
                                public void onFailed(SDKERR sdkerr, JoinConfFailedInfo joinConfFailedInfo) {
                                    HCLog.i(TAG, "link join conf failed: " + sdkerr);
                                    handleJoinFailed(sdkerr, joinConfFailedInfo);
                                }
                            });
                        },
                        error -> {
                            HCLog.i(TAG, " handleLinkJoinConf error ");
                            if (null != cancelCallback) {
                                // observeOn already delivers this error on the main thread, so it
                                // is passed to the callback directly as -1 with the throwable's
                                // text.
                                cancelCallback.onFailed(-1, error.toString());
                            }
                        });
    }

    /**
     * Records analytics with result code "0" and the conference ID (empty when the result is
     * null), reports success, then opens the conference screen; routeToConf receives the result
     * even when it is null.
     */
    private void handleJoinSuccess(JoinConfResultInfo joinConfResultInfo) {
        HCLog.i(TAG, " handleLinkJoinConfSuccess ");
        IUTHandle handler = Foundation.getUTHandle();
        String confId = "";
        if (joinConfResultInfo != null) {
            confId = joinConfResultInfo.getConfId();
        }
        handler.addUTCommonJoinConf(confId, anonymous ? 6 : 3,
                String.valueOf(0), "");
        if (null != cancelCallback) {
            cancelCallback.onSuccess(null);
        }
        routeToConf(joinConfResultInfo);
    }

    /**
     * The caller gets the native error value with an empty message; two errors get extra handling:
     * an invalid UUID opens the phone-verification route, and a communal online-conference
     * conflict goes to the conflict handler with the failure info.
     */
    private void handleJoinFailed(SDKERR sdkerr, JoinConfFailedInfo joinConfFailedInfo) {
        HCLog.i(TAG, " handleLinkJoinConfFailed retCode: " + sdkerr);
        IUTHandle handler = Foundation.getUTHandle();
        String confId = "";
        if (null != joinConfFailedInfo) {
            confId = joinConfFailedInfo.getConfId();
        }
        handler.addUTCommonJoinConf(confId, anonymous ? 6 : 3,
                String.valueOf(sdkerr.getValue()), sdkerr.getDescription());
        if (null != cancelCallback) {
            HwmContext.getInstance().runOnMainThread(() -> cancelCallback.onFailed(sdkerr.getValue(), ""));
        }
        if (sdkerr == SDKERR.CMS_AUTH_INVALID_UUID) {
            Router.openUrl("cloudlink://hwmeeting/conf?action=phoneverification");
        } else if (sdkerr == SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL) {
            JoinConfHelper.joinConfConflict(joinConfFailedInfo);
        }
    }

    /**
     * Anonymous joins and account joins open different conference routes with the same join
     * result.
     */
    private void routeToConf(JoinConfResultInfo conRsp) {
        if (anonymous) {
            ConfRouter.actionAnonymousJoinConf(conRsp);
        } else {
            ConfRouter.actionJoinConfOneKey(conRsp);
        }
    }

    /**
     * The analytics event is started and the attempt counted before any validation, so rejected
     * attempts are counted too.
     */
    public void execute() {
        NativeSDK.getUtilsApi().startEvent("ut_index_common_join_conf");
        Foundation.getUTHandle().addUTActionCounter("ut_event_common_random_join_conf",
                null, new String[] {joinParam.getConfId()});
        // Both the server URL and the random token are required; if either is empty the call fails
        // with an argument error before any network or permission check.
        if (TextUtils.isEmpty(confServerUrl) || TextUtils.isEmpty(random)) {
            HCLog.e(TAG, " RandomLinkJoinConfAction siteUrl or random is empty");
            if (null != cancelCallback) {
                HwmContext.getInstance().runOnMainThread(() ->
                        cancelCallback.onFailed(Error.Common_Api_ArgsError.getCode(), Error.Common_Api_ArgsError.getMessage()));
            }
            return;
        }
        Activity activity = HCActivityManager.getInstance().getResumeActivity();
        // The resumed activity is needed for the network check and the permission prompt; without
        // one the call fails with the same argument error.
        if (activity == null) {
            HCLog.e(TAG, " RandomLinkJoinConfAction activity is null ");
            if (null != cancelCallback) {
                HwmContext.getInstance().runOnMainThread(() ->
                        cancelCallback.onFailed(Error.Common_Api_ArgsError.getCode(), Error.Common_Api_ArgsError.getMessage()));
            }
            return;
        }
        HCLog.i(TAG, " RandomLinkJoinConfAction activity: " + activity);
        PreMeetingCheck.getInstance()
                .checkNetworkTypeV1(activity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        isSuccess -> {
                            // A null result counts as no network and is reported with the
                            // disconnected error and an analytics record.
                            if (isSuccess != null && isSuccess) {
                                checkPermissionAndJoin(activity);
                            } else {
                                HCLog.i(TAG, "no network!");
                                if (null != cancelCallback) {
                                    HwmContext.getInstance().runOnMainThread(
                                            () -> cancelCallback.onFailed(Error.Common_Network_Disconnected.getCode(),
                                                    Error.Common_Network_Disconnected.getMessage()));
                                }
                                IUTHandle handler = Foundation.getUTHandle();
                                handler.addUTCommonJoinConf(joinParam.getConfId(),
                                        anonymous ? 6 : 3, "",
                                        "检查网络连接失败");
                            }
                        },
                        error -> {
                            // A stream error reports -1 with the error text and writes no
                            // analytics record.
                            HCLog.e(TAG, "link join conf failed: " + error.toString());
                            if (null != cancelCallback) {
                                cancelCallback.onFailed(-1, error.toString());
                            }
                        });
    }
}
