/*
 * Creates a meeting, either an ordinary one or one in a personal meeting room (VMR), and then
 * starts it on the device. Control passes through a chain of asynchronous checks: startCreate
 * rejects the request if a conference or call is already active, then checks the network type.
 * preCheck asks for audio or camera permission, and checkServerTypeAndCreate picks MCU or RTC and
 * runs a SIP check. After that, loadMyInfoAndCreate loads the user's own contact data, and
 * buildCreateConfParam turns the stored request into native SDK parameters. The SDK result is
 * mapped to ConfInfo, the meeting screen is started, and the stored callback receives success,
 * failure or cancel.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;

import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.clpermission.CLPPermissionGrentListener;
import com.huawei.conflogic.HwmAttendeeInfo;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.cache.MyInfoCache;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmbiz.impl.Bookable;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmconf.presentation.mapper.AttendeeModelMapper;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.util.PermissionUtil;
import com.huawei.hwmconf.presentation.util.PreMeetingCheck;
import com.huawei.hwmconf.presentation.util.TimeZoneUtil;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.MediaServerType;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.HwmContext;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.CreateVmrConfParam;
import com.huawei.hwmsdk.model.param.VmrParam;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDeviceConfig;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.CreateVmrConfResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;

import java.util.ArrayList;
import java.util.List;

/**
 * 新建会议的Action
 *
 */
@OpenSdkClass(name = "CreateConfAction")
public class CreateConfAction implements Bookable {
    private static final String logTag = "CreateConfAction";

    /**
     * The caller's request, read at several stages of the chain. Only startCreate null-checks the
     * callback; the later stages call it directly.
     */
    CreateConfParam confParam;
    HwmCancelableCallBack<ConfInfo> callback;

    public CreateConfAction(CreateConfParam confParam, HwmCancelableCallBack<ConfInfo> callback) {
        this.confParam = confParam;
        this.callback = callback;
    }

    /**
     * Returns null when the result is null or has no conference id. Optional text fields are
     * copied only when non-empty, so empty strings leave the ConfInfo defaults in place. Example:
     * a result with id and subject but an empty host password yields a ConfInfo whose chair
     * password is never set.
     */
    public static ConfInfo toConfInfo(CreateConfResult createConfResult) {
        ConfInfo result = null;
        if (null == createConfResult) {
            return result;
        }

        String confId = createConfResult.getConfId();
        if (!TextUtils.isEmpty(confId)) {
            ConfInfo confInfo = new ConfInfo();
            confInfo.setConfId(confId);

            if (!TextUtils.isEmpty(createConfResult.getGuestPwd())) {
                confInfo.setConfPwd(createConfResult.getGuestPwd());
            }

            if (!TextUtils.isEmpty(createConfResult.getHostPwd())) {
                confInfo.setConfChairPwd(createConfResult.getHostPwd());
            }

            if (!TextUtils.isEmpty(createConfResult.getConfSubject())) {
                confInfo.setConfSubject(createConfResult.getConfSubject());
            }

            if (!TextUtils.isEmpty(createConfResult.getAccessNumber())) {
                confInfo.setConfAccessNum(createConfResult.getAccessNumber());
            }

            if (!TextUtils.isEmpty(createConfResult.getGuestJoinUri())) {
                confInfo.setConfGuestUri(createConfResult.getGuestJoinUri());
            }

            if (!TextUtils.isEmpty(createConfResult.getStartTime())) {
                confInfo.setConfStartTime(createConfResult.getStartTime());
            }

            if (!TextUtils.isEmpty(createConfResult.getEndTime())) {
                confInfo.setConfEndTime(createConfResult.getEndTime());
            }

            if (!TextUtils.isEmpty(createConfResult.getSchedUserName())) {
                confInfo.setConfScheduserName(createConfResult.getSchedUserName());
            }
            confInfo.setMediaType(mapMediaType(createConfResult.getConfMediaType()));
            result = confInfo;
        }

        return result;
    }

    // 21 for video conferences, 17 otherwise
    private static int mapMediaType(ConfMediaType mediaType) {
        int type = 17;
        // A null media type also falls to the default, because the == comparison never
        // dereferences it.
        if (mediaType == ConfMediaType.CONF_MEDIA_VIDEO) {
            type = 21;
        }
        return type;
    }

    /**
     * A video or video-and-data conference needs microphone and camera permission; any other type
     * needs only the microphone. When permission is missing, the request is tied to the activity
     * currently in front. On grant, the chain continues the same way as when permission was
     * already held.
     */
    private void preCheck(CreateConfParam param, HwmCancelableCallBack<ConfInfo> callback) {
        HCLog.i(logTag, " preCheck ");
        String operateType;
        if (param.getConfType() == ConfType.CONF_VIDEO_AND_DATA || param.getConfType() == ConfType.CONF_VIDEO) {
            operateType = "AUDIO_AND_CAMERA_PERMISSION";
        } else {
            operateType = "AUDIO_PERMISSION";
        }
        if (!PermissionUtil.hasPermission(operateType)) {
            PermissionUtil.requestPermission(HCActivityManager.getInstance().getCurrentActivity(), operateType,
                    0, new CLPPermissionGrentListener() {
                        @Override
                        public void onGrant() {
                            HCLog.i(logTag, " checkSip ");
                            checkServerTypeAndCreate(param, callback);
                        }

                        @Override
                        public void onDeny() {
                            HCLog.w(logTag, "deny permission: " + operateType);
                            // Denial is reported as a cancel, not a failure, and it is posted to
                            // the main thread.
                            HwmContext.getInstance().runOnMainThread(callback::onCancel);
                        }
                    });
        } else {
            checkServerTypeAndCreate(param, callback);
        }
    }

    @SuppressLint("IfLackElseCheck")
    private void checkServerTypeAndCreate(CreateConfParam param, HwmCancelableCallBack<ConfInfo> callback) {
        // The server type comes from the login cache as an int and is compared with the RTC enum's
        // value.
        LoginInfoCache.getInstance(Utils.getApp())
            .getConfServerType()
            .subscribe(
                confServerType -> {
                    // MCU is the default. RTC is chosen only when the account reports RTC and the
                    // caller did not ask for an MCU media server. Example: an RTC account with
                    // getMediaServerType() equal to AV_TYPE_MCU still gets MCU.
                    ConfServerType serverType = ConfServerType.MCU;
                    if (confServerType == ConfServerType.RTC.getValue() &&
                            !MediaServerType.AV_TYPE_MCU.equals(param.getMediaServerType())) {
                        serverType = ConfServerType.RTC;
                    }
                    // A copy is kept so the anonymous callback below can capture the chosen type.
                    ConfServerType finalServerType = serverType;
                    PreMeetingCheck.getInstance().checkSip(HWMBizSdk.getApplication(),
                            serverType, new HwmCallback<Integer>() {
                                @Override
                                public void onSuccess(Integer result) {
                                    loadMyInfoAndCreate(finalServerType);
                                }

                                @Override
                                public void onFailed(int retCode, String desc) {
                                    HCLog.i(logTag, " checkSip onFailed retCode: " + retCode + ", desc: " + desc);
                                    HwmContext.getInstance()
                                            .runOnMainThread(() -> callback.onFailed(retCode, desc));
                                }
                            });
                    },
                error -> {
                    // If the server type cannot be read, the caller receives code -1 with an empty
                    // description.
                    HwmContext.getInstance().runOnMainThread(() -> callback.onFailed(-1, ""));
                    HCLog.e(logTag, "getConfServerType onError");
                });
    }

    /**
     * observeOn moves both the create step and the failure report onto the main thread. The
     * failure callback is therefore invoked directly, without runOnMainThread.
     */
    private void loadMyInfoAndCreate(ConfServerType type) {
        MyInfoCache.getInstance(Utils.getApp())
                .getCacheDataAsyncBlock()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(model -> {
                createConfByModel(model, type);
            }, throwable -> {
                HCLog.e(logTag, throwable.toString());
                callback.onFailed(-1, throwable.toString());
        });
    }

    /**
     * An empty or null VMR id gives an ordinary conference. Otherwise the same parameters are
     * wrapped with the VMR id and sent through the VMR API.
     */
    private void createConfByModel(@NonNull MyInfoModel model, @NonNull ConfServerType type) {
        com.huawei.hwmsdk.model.param.CreateConfParam param = buildCreateConfParam(model, type);
        if (TextUtils.isEmpty(confParam.getVmrId())) {
            createCommonConf(param);
        } else {
            VmrParam vmrParam = new VmrParam();
            vmrParam.setVmrId(confParam.getVmrId());

            CreateVmrConfParam vmrConfParam = new CreateVmrConfParam();
            vmrConfParam.setCreateConfParam(param);
            vmrConfParam.setVmrParam(vmrParam);

            createVmrConf(vmrConfParam);
        }
    }

    private com.huawei.hwmsdk.model.param.CreateConfParam buildCreateConfParam(MyInfoModel model,
                                                                               @NonNull ConfServerType type) {
        // The same video test is used in preCheck and startConfAndNotify. All three must agree on
        // which conference types count as video.
        boolean videoCall = confParam.getConfType() == ConfType.CONF_VIDEO
                || confParam.getConfType() == ConfType.CONF_VIDEO_AND_DATA;

        com.huawei.hwmsdk.model.param.CreateConfParam param = new com.huawei.hwmsdk.model.param.CreateConfParam();

        ConfCommonParam commonParam = new ConfCommonParam();
        // The access restriction on the request is turned into an SDK enum through its call-type
        // code.
        commonParam.setConfMediaType(videoCall ? ConfMediaType.CONF_MEDIA_VIDEO : ConfMediaType.CONF_MEDIA_AUDIO);
        commonParam.setConfAllowJoinUser(ConfAllowJoinUserType.enumOf(confParam
                .getJoinConfRestrictionType()
                .getCallTypeCode()));
        // Guests may join without a password exactly when the request does not require one.
        commonParam.setIsGuestJoinConfWithoutPwd(!confParam.isNeedPassword());

        // Any language tag starting with "zh" selects the Chinese prompt, so "zh-TW" also maps to
        // ZH_CN. Every other language gets US English.
        if (LanguageUtil.getLanguage(Utils.getApp()).toLowerCase().startsWith("zh")) {
            commonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_ZH_CN);
        } else {
            commonParam.setPromptLanguage(ConfPromptLanguageType.CONF_PROMPT_LANGUAGE_EN_US);
        }

        commonParam.setIsAutoRecord(confParam.isAutoRecord());

        ConfDeviceConfig config = new ConfDeviceConfig();
        // The camera is switched on only for video conferences, even if the request asks for it.
        // The microphone follows the request whatever the conference type.
        config.setIsCamOn(videoCall && confParam.isCameraOn());
        config.setIsMicOn(confParam.isMicOn());
        param.setDevice(config);

        // Recording is enabled if either auto-record or record-on is set, and disabled only when
        // both are false.
        commonParam.setRecordMode(confParam.isAutoRecord() || confParam.isRecordOn()
                ? ConfRecordMode.CONF_RECORD_RECORD
                : ConfRecordMode.CONF_RECORD_DISABLE);

        // Hardware terminals are supported only on MCU conferences.
        commonParam.setIsSupportHardTerminal(ConfServerType.MCU.equals(type));
        // The timezone enum value is the default time-zone position plus one, so position 0 gives
        // enumOf(1).
        commonParam.setTimezone(Timezone.enumOf(TimeZoneUtil.getInstance().getDefaultTimeZonePos() + 1));
        commonParam.setSubject(confParam.getSubject());

        List<AttendeeBaseInfo> attendeeList = buildAttendees(model);
        commonParam.setAttendees(attendeeList);
        // The count is taken after buildAttendees has added the user, so it includes them.
        commonParam.setNumOfAttendee(attendeeList.size());
        param.setConfCommonParam(commonParam);
        return param;
    }

    @SuppressLint("IfLackElseCheck")
    private List<AttendeeBaseInfo> buildAttendees(MyInfoModel model) {
        List<AttendeeBaseInfo> attendees = new ArrayList<>();
        // 参会人列表
        AttendeeModelMapper mapper = new AttendeeModelMapper();
        if (null != this.confParam.getMembers()) {
            attendees.clear();
            for (HwmAttendeeInfo item : this.confParam.getMembers()) {
                AttendeeBaseInfo attendee = mapper.transform(item);
                if (null != attendee) {
                    attendees.add(attendee);
                }
            }
        }

        if (null != this.confParam.getAttendeeMembers()) {
            attendees.clear();
            for (AttendeeModel item : this.confParam.getAttendeeMembers()) {
                // transform is called a second time for the element that is added. Only the
                // non-null check relies on the first call.
                if (AttendeeModel.transform(item) != null) {
                    attendees.add(AttendeeModel.transform(item));
                }
            }
        }

        // myInfo
        AttendeeBaseInfo myInfoAttendeeBaseInfo = buildSelfAttendee(model);
        // Under app-id login, the user's entry also carries the third-party user id. This happens
        // before the duplicate search, so the id is part of what findInList sees.
        if (LoginStatusCache.getsLoginAccountInfo() instanceof AppIdAuthInfo) {
            myInfoAttendeeBaseInfo.setThirdAccount(
                    ((AppIdAuthInfo) LoginStatusCache.getsLoginAccountInfo()).getThirdUserId());
        }
        // 将自己添加到参会人中
        AttendeeBaseInfo result = AttendeeModel.findInList(attendees, myInfoAttendeeBaseInfo);
        // The user is appended once, as host, only if no existing entry matches. A matching entry
        // is kept as given by the caller.
        if (null == result) {
            attendees.add(myInfoAttendeeBaseInfo);
        } else {
            HCLog.i(logTag, "has myInfo in attendees");
        }
        return attendees;
    }

    /**
     * Builds the user's own entry as an unmuted normal attendee with host role, flagged as self
     * and tagged with the app id. A null mobile number becomes an empty string; the other fields
     * are copied as they are.
     */
    private AttendeeBaseInfo buildSelfAttendee(CorporateContactInfoModel myInfoModel) {
        AttendeeBaseInfo attendee = new AttendeeBaseInfo();
        attendee.setAccountId(myInfoModel.getAccount());
        attendee.setEmail(myInfoModel.getEmail());
        attendee.setIsMute(false);
        attendee.setName(myInfoModel.getName());
        attendee.setNumber(myInfoModel.getBindNum());
        attendee.setRole(ConfRole.ROLE_HOST);
        attendee.setSms(myInfoModel.getMobile() == null ? "" : myInfoModel.getMobile());
        attendee.setType(AttendeeType.ATTENDEE_TYPE_NORMAL);
        attendee.setIsSelf(true);
        attendee.setAppId(Foundation.getAppid());
        return attendee;
    }

    private void createCommonConf(com.huawei.hwmsdk.model.param.CreateConfParam param) {
        HCLog.i(logTag, " enter createCommonConf ");
        NativeSDK.getConfMgrApi().createConf(param, new SdkCallback<CreateConfResult>() {
            @Override
            public void onSuccess(CreateConfResult createConfResult) {
                // A null ConfInfo here, for example from an empty conference id, leads
                // startConfAndNotify to return without notifying the callback.
                ConfInfo confInfo = toConfInfo(createConfResult);
                startConfAndNotify(confInfo);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                handleCreateConfFailed(sdkerr);
            }
        });
    }

    private void createVmrConf(CreateVmrConfParam param) {
        HCLog.i(logTag, " enter createVmrConf ");
        NativeSDK.getConfMgrApi().createVmrConf(param, new SdkCallback<CreateVmrConfResult>() {
            @Override
            public void onSuccess(CreateVmrConfResult vmrConfResult) {
                // The VMR conference id is attached only when the inner result maps to a ConfInfo
                // and the id is non-empty.
                ConfInfo confInfo = null;
                if (vmrConfResult != null) {
                    confInfo = toConfInfo(vmrConfResult.getCreateConfResult());
                    if (confInfo != null && !TextUtils.isEmpty(vmrConfResult.getVmrConfId())) {
                        confInfo.setVmrConferenceId(vmrConfResult.getVmrConfId());
                    }
                }
                startConfAndNotify(confInfo);
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                handleCreateConfFailed(sdkerr);
            }
        });
    }

    /**
     * Opens the in-meeting screen with the requested subject, video flag and device states before
     * reporting success. For a null ConfInfo it does neither.
     */
    private void startConfAndNotify(ConfInfo confInfo) {
        if (confInfo == null) {
            return;
        }

        // start sdk conf
        boolean videoCall = confParam.getConfType() == ConfType.CONF_VIDEO
                || confParam.getConfType() == ConfType.CONF_VIDEO_AND_DATA;
        ConfRouter.actionStartConf(confParam.getSubject(), videoCall, confParam.isCameraOn(), confParam.isMicOn());
        callback.onSuccess(confInfo);
    }

    @SuppressLint("IfLackElseCheck")
    private void handleCreateConfFailed(SDKERR sdkerr) {
        HCLog.i(logTag, " handleCreateConfFailed retCode: " + sdkerr);
        // A token authentication failure triggers a token refresh. The failure is still passed to
        // the caller with the SDK code and description.
        if (sdkerr == SDKERR.CMS_USER_TOKEN_AUTH_FAILED) {
            HWMBizSdk.getLoginApiV2().refreshToken();
        }
        callback.onFailed(sdkerr.getValue(), sdkerr.getDescription());
    }

    @Override
    public void startCreate() {
        // Creation is refused at once while a conference or a call is in progress, so only one
        // session runs at a time.
        if (NativeSDK.getConfMgrApi().isInConf() || NativeSDK.getCallApi().isInCall()) {
            if (null != callback) {
                callback.onFailed(-1, "conf or call has existed");
            }
            HCLog.i(logTag, "CreateConfAction create conf failed since conf or call has existed");
            return;
        }

        Activity activity = HCActivityManager.getInstance().getCurrentActivity();
        // The network check runs against the current activity, and its outcome is handled on the
        // main thread.
        PreMeetingCheck.getInstance().checkNetworkTypeV1(activity)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(canCreate -> {
                    // A null or false answer from the network check counts as the user declining,
                    // and the caller receives onCancel.
                    if (null != canCreate && canCreate) {
                        preCheck(confParam, callback);
                    } else {
                        HCLog.i(logTag, "create conf canceled.");
                        if (null != callback) {
                            callback.onCancel();
                        }
                    }
                }, throwable -> {
                    HCLog.e(logTag, "create conf failed: " + throwable.toString());
                    if (null != callback) {
                        callback.onFailed(-1, throwable.toString());
                    }
                });
    }
}
