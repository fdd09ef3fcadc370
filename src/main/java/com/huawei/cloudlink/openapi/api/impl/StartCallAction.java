/*
 * Places a one-to-one audio or video call for an open-SDK caller and reports the outcome through a
 * cancelable callback. startCall refuses when a conference or call is already active. Otherwise it
 * runs a network-type check, then a microphone or camera permission check, then a SIP check, and
 * each step continues only on success. dispatchCall then looks the callee up in the corporate
 * contact directory, stores a CallRecordModel in ConfUIConfig and hands the peer to
 * startCallWithPeer. startCallWithPeer reads that stored record's name, so every lookup path must
 * set it before calling it.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.huawei.cloudlink.openapi.api.param.CallParam;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.api.impl.CorporateContactInfoImpl;
import com.huawei.hwmbiz.impl.Bookable;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.CallRecordModel;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.MediaUtil;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmconf.sdk.model.call.entity.PeerInfo;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CallBasicMemberInfo;
import com.huawei.hwmsdk.model.result.StartCallInfo;
import com.huawei.hwmsdk.model.result.StartCallResult;

import io.reactivex.android.schedulers.AndroidSchedulers;

@OpenSdkClass(name = "StartCallAction")
public class StartCallAction implements Bookable {

    static final String TAG = "StartCallAction";

    /**
     * Read by preCheck, dispatchCall and the third-account lookup; it is not copied, so later
     * changes by the caller are seen.
     */
    CallParam callParam;

    /**
     * Receives onCancel for a refused network check or a denied permission, onSuccess(null) once
     * the SDK starts the call, and onFailed for every other error.
     */
    HwmCancelableCallBack<Void> callback;

    /**
     * Only stores the inputs; nothing runs until startCall.
     */
    public StartCallAction(CallParam callParam, HwmCancelableCallBack<Void> callback) {
        this.callParam = callParam;
        this.callback = callback;
    }

    /**
     * Video calls need camera as well as audio permission. When already granted, checkSip runs
     * synchronously. Otherwise the request goes against the current foreground activity and
     * continues from the listener.
     */
    private void preCheck() {
        HCLog.i(TAG, " preCheck ");
        String permission = callParam.isVideo() ? "AUDIO_AND_CAMERA_PERMISSION" : "AUDIO_PERMISSION";

        if (PermissionUtil.hasPermission(permission)) {
            checkSip();
            return;
        }

        PermissionUtil.requestPermission(HCActivityManager.getInstance().getCurrentActivity(), permission, 0,
            new CLPPermissionGrentListener() {
                @Override
                public void onGrant() {
                    HCLog.i(TAG, " checkSip ");
                    checkSip();
                }

                @Override
                public void onDeny() {
                    HCLog.w(TAG, "deny permission: " + permission);
                    // A denied permission is reported as a cancellation, not a failure.
                    HwmContext.getInstance().runOnMainThread(callback::onCancel);
                }
            });
    }

    /**
     * The Integer returned by the SIP check is ignored; any success moves on to dispatchCall, and
     * any failure forwards its code and description unchanged.
     */
    private void checkSip() {
        PreMeetingCheck.getInstance().checkSip(HWMBizSdk.getApplication(), new HwmCallback<Integer>() {
            @Override
            public void onSuccess(Integer integer) {
                dispatchCall(callParam, callback);
            }

            @Override
            public void onFailed(int code, String description) {
                HwmContext.getInstance().runOnMainThread(() -> callback.onFailed(code, description));
            }
        });
    }

    /**
     * The lookup is chosen in priority order. For example, thirdAccountId "a" with number "123"
     * goes to queryByThirdAccount; number "123" alone goes to queryByNumber; with neither set,
     * queryByAccount runs. peerInfo starts with the caller's name and number, and a lookup may
     * replace the number.
     */
    private void dispatchCall(CallParam param, HwmCallback<Void> callback) {
        String number = param.getNumber();
        String uuid = param.getCalleeUuid();
        String account = param.getAccount();
        String name = param.getNickName();
        boolean isVideo = param.isVideo();
        PeerInfo peerInfo = new PeerInfo();
        peerInfo.setPeerName(name);
        peerInfo.setPeerNumber(number);
        peerInfo.setPeerThirdAccountId(param.getThirdAccountId());
        // A third-party account id wins even when a number is also supplied.
        if (!TextUtils.isEmpty(param.getThirdAccountId())) {
            queryByThirdAccount(number, name, uuid, peerInfo, isVideo);
            return;
        }

        if (!TextUtils.isEmpty(number)) {
            queryByNumber(number, name, uuid, peerInfo, isVideo);
        } else {
            queryByAccount(account, name, peerInfo, isVideo);
        }
    }

    /**
     * Directory results are observed on the main thread, so ConfUIConfig is written there.
     */
    private void queryByThirdAccount(String number, String name, String uuid, PeerInfo peerInfo, boolean isVideo) {
        CorporateContactInfoImpl.getInstance(HWMBizSdk.getApplication())
            .queryUserDetailByThirdAccount(callParam.getThirdAccountId())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(model -> {
                // A null model ends the chain here and no call is placed.
                if (model == null) {
                    return;
                }
                // call bind number
                peerInfo.setPeerNumber(model.getBindNum());
                // Display name priority is the caller's nickname, then the directory name, then
                // the raw number. The record keeps the caller-supplied number, not the bound one.
                if (TextUtils.isEmpty(name)) {
                    if (!TextUtils.isEmpty(model.getName())) {
                        ConfUIConfig.getInstance()
                            .setCallRecordModel(new CallRecordModel(model.getName(), number,
                                callParam.getThirdAccountId()));
                    } else {
                        ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(number, number,
                            callParam.getThirdAccountId()));
                    }
                } else {
                    ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(name, number,
                        callParam.getThirdAccountId()));
                }
                if (StringUtil.isNotEmpty(uuid) && StringUtil.isEmpty(model.getAccount())) {
                    model.setAccount(uuid);
                }
                startCallWithPeer(peerInfo, isVideo);
            }, throwable -> {
                HCLog.e(TAG, "handleStartCallByThirdAccountId throwable" + throwable.toString());
                notifyContactNotFound();
            });
    }

    /**
     * Unlike the other two lookups, a null model still places the call, using the caller-supplied
     * number for both dialling and display.
     */
    private void queryByNumber(String number, String name, String uuid, PeerInfo peerInfo, boolean isVideo) {
        CorporateContactInfoImpl.getInstance(HWMBizSdk.getApplication())
            .queryUserDetailByNumber(number)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(model -> {
                // Example: with an empty nickname and no directory name for "123", the record
                // becomes ("123", "123").
                if (TextUtils.isEmpty(name)) {
                    if (model == null || TextUtils.isEmpty(model.getName())) {
                        ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(number, number));
                    } else {
                        ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(model.getName(), number));
                    }
                } else {
                    ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(name, number));
                }
                if (StringUtil.isNotEmpty(uuid) && model != null && StringUtil.isEmpty(model.getAccount())) {
                    model.setAccount(uuid);
                }

                startCallWithPeer(peerInfo, isVideo);
            }, throwable -> {
                HCLog.e(TAG, "handleStartCallByNum throwable" + throwable.toString());
                notifyContactNotFound();
            });
    }

    /**
     * An empty account fails at once with contact-not-found and never reaches the directory.
     */
    private void queryByAccount(String account, String name, PeerInfo peerInfo, boolean isVideo) {
        if (TextUtils.isEmpty(account)) {
            notifyContactNotFound();
            return;
        }
        CorporateContactInfoImpl.getInstance(HWMBizSdk.getApplication())
            .queryUserDetailByAccount(account)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(model -> {
                if (model == null) {
                    return;
                }
                // call bind number
                String bindNum = model.getBindNum();
                peerInfo.setPeerNumber(bindNum);
                if (TextUtils.isEmpty(name)) {
                    if (!TextUtils.isEmpty(model.getName())) {
                        ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(model.getName(), bindNum));
                    } else {
                        ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(bindNum, bindNum));
                    }
                } else {
                    ConfUIConfig.getInstance().setCallRecordModel(new CallRecordModel(name, bindNum));
                }

                startCallWithPeer(peerInfo, isVideo);
            }, throwable -> {
                HCLog.e(TAG, "handleStartCallByAccount throwable" + throwable.toString());
                notifyContactNotFound();
            });
    }

    /**
     * Posted to the main thread, so the failure arrives there even when it is raised from an Rx
     * error handler.
     */
    private void notifyContactNotFound() {
        HwmContext.getInstance()
            .runOnMainThread(
                () -> callback.onFailed(com.huawei.hwmbiz.exception.Error.Contact_CONTACT_NotExisted.getCode(),
                    com.huawei.hwmbiz.exception.Error.Contact_CONTACT_NotExisted.getMessage()));
    }

    /**
     * Runs on the main thread and expects ConfUIConfig to already hold the CallRecordModel set by
     * the lookup that called it.
     */
    private void startCallWithPeer(PeerInfo peerInfo, boolean isVideo) {
        HwmContext.getInstance().runOnMainThread(() -> {
            // Captured before the SDK call so that the success path shows the name chosen during
            // lookup, even if ConfUIConfig changes later.
            String displayName = ConfUIConfig.getInstance().getCallRecordModel().getName();
            CallBasicMemberInfo calleeInfo = new CallBasicMemberInfo();
            // The callee name is the caller's nickname and may be null, while displayName has the
            // lookup's fallbacks applied.
            calleeInfo.setName(peerInfo.getPeerName());
            calleeInfo.setNumber(peerInfo.getPeerNumber());
            StartCallInfo startCallInfo = new StartCallInfo();
            startCallInfo.setCallType(isVideo ? CallType.IP_VIDEO : CallType.IP_AUDIO);
            startCallInfo.setCalleeInfo(calleeInfo);
            // Camera and microphone are both requested on for audio and video calls alike.
            startCallInfo.setIsCamOn(true);
            startCallInfo.setIsMicOn(true);

            // Stored before startCall so the peer is already in place when the success path opens
            // the call screen.
            ConfUIConfig.getInstance().setPeerInfo(peerInfo);
            NativeSDK.getCallApi().startCall(startCallInfo, new SdkCallback<StartCallResult>() {
                @Override
                public void onFailed(SDKERR sdkerr) {
                    // The SDK error's numeric value and description become the callback's code and
                    // message.
                    callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
                }

                @Override
                public void onSuccess(StartCallResult result) {
                    // The caller is notified before the ring plays and the call screen opens.
                    callback.onSuccess(null);
                    handleStartCallSuccess(isVideo, displayName);
                }
            });
        });
    }

    /**
     * 呼叫成功
     */
    private static void handleStartCallSuccess(boolean isVideo, String displayName) {
        HCLog.i(TAG, " handleStartCallSuccess ");
        MediaUtil.getInstance().playResponseRing(0, "conf_ring.wav");
        // Opens the call screen with the display name chosen during lookup.
        ConfRouter.actionStartCall(isVideo, displayName);
    }

    /**
     * Entry point. Only this method checks callback for null; the later steps call it directly.
     */
    @Override
    public void startCall() {
        // An active conference or call ends the attempt with code -1 before any check runs.
        if (NativeSDK.getConfMgrApi().isInConf() || NativeSDK.getCallApi().isInCall()) {
            if (callback != null) {
                callback.onFailed(-1, "conf or call has existed");
            }
            HCLog.i(TAG, "StartCallAction startCall failed since conf or call has existed");
            return;
        }
        Activity activity = HCActivityManager.getInstance().getCurrentActivity();
        PreMeetingCheck.getInstance()
            .checkNetworkTypeV1(activity)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(value -> {
                // A null or false result from the network check counts as a cancellation by the
                // user.
                if (value != null && value.booleanValue()) {
                    preCheck();
                } else {
                    HCLog.i(TAG, "start call canceled.");
                    if (callback != null) {
                        callback.onCancel();
                    }
                }
            }, throwable -> {
                // Errors from the network check itself are reported with code -1 and the
                // throwable's text as the message.
                HCLog.e(TAG, "start call failed: " + throwable.toString());
                if (callback != null) {
                    callback.onFailed(-1, throwable.toString());
                }
            });
    }
}
