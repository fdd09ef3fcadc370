/*
 * Bridges a business-level API to the native SDK managers for conference booking, editing and
 * cancelling, VMR queries, external video frames, render settings, raw in-meeting messages, avatar
 * upload and adding attendees. Most methods turn the caller's model into a native parameter
 * object, call a NativeSDK manager, and pass the SdkCallback result back as an HwmCallback.
 * CallbackAdapter handles that step for several methods and maps SDKERR values through
 * UiSdkErrorMessageTransformConstants. The only mutable instance state is the three push counters
 * used by pushExternalVideoFrame, which log statistics and reset every MAX_LOG_LOOP_TIMES pushes.
 */
package com.huawei.hwmbiz.impl;

import android.annotation.SuppressLint;
import android.app.Application;

import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.IBizOpenApi;
import com.huawei.hwmbiz.UiSdkErrorMessageTransformConstants;
import com.huawei.hwmbiz.exception.BizException;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmbiz.util.ConfInfoUtil;
import com.huawei.hwmconf.sdk.model.call.entity.MirrorType;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.BookConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfDetailModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.EditConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.EditConfParamEx;
import com.huawei.hwmconf.sdk.model.conf.entity.MediaServerType;
import com.huawei.hwmconf.sdk.model.conf.entity.MeetingType;
import com.huawei.hwmconf.sdk.model.conf.entity.VideoFrameParam;
import com.huawei.hwmconf.sdk.model.conf.entity.VmrInfoModel;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.cloudlink.openapi.api.ApiFactory2;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.enums.VideoWndType;
import com.huawei.hwmsdk.model.param.CancelConfParam;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.ModifyConfParam;
import com.huawei.hwmsdk.model.param.ModifyVmrConfParam;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;
import com.huawei.hwmsdk.model.param.VmrParam;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.LoginStateInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.VideoRenderInfo;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;
import com.huawei.imsdk.HwMClient;
import com.huawei.imsdk.HwMResultCallback;
import com.huawei.imsdk.msg.chat.GroupChatAck;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@OpenSdkClass(name = "BizOpenApiImpl")
public class BizOpenApiImpl implements IBizOpenApi {

    private static final String TAG = BizOpenApiImpl.class.getSimpleName();

    /**
     * Number of counted pushes between statistics log lines; the counters below are reset each
     * time pushTimes reaches a multiple of this value.
     */
    private static final int MAX_LOG_LOOP_TIMES = 500;

    /**
     * Counts pushes that got past the video-state checks and reached setCaptureInput since the
     * last statistics log.
     */
    private int pushTimes = 0;

    /**
     * Failed pushes among pushTimes; the logged ratio is pushFailTimes * 100.0 / pushTimes, a
     * percentage.
     */
    private int pushFailTimes = 0;

    /**
     * Distinct failure codes since the last log; a set, so an error that repeats across many
     * frames is logged only once.
     */
    private Set<SDKERR> pushErrSet = new HashSet<>();

    /**
     * The application argument is not used and the constructor sets no state.
     */
    public BizOpenApiImpl(Application application) {

    }

    /**
     * Instances are obtained from ApiFactory2 for this class rather than by direct construction.
     */
    public static synchronized IBizOpenApi getInstance(Application application) {
        // Synchronized, so concurrent first calls reach the factory one at a time; the factory
        // result is cast to IBizOpenApi.
        return (IBizOpenApi)ApiFactory2.getInstance().getApi(BizOpenApiImpl.class, application, true);
    }

    /**
     * Converts the extended edit params to a ModifyConfParam and picks the VMR or plain modify
     * call; the native layer returns Void, so success is reported as 0.
     */
    private void doEditConf(EditConfParamEx editConfParam, final SdkCallback<Integer> callback) {
        ModifyConfParam modifyConfParam = EditConfParamEx.transform(editConfParam);
        // Forwards SDKERR unchanged; callers pass a CallbackAdapter, which does the error-code
        // mapping.
        SdkCallback sdkCallback = new SdkCallback<Void>() {
            @Override
            public void onFailed(SDKERR error) {
                if (callback != null) {
                    callback.onFailed(error);
                }
            }

            @Override
            public void onSuccess(Void data) {
                if (callback != null) {
                    callback.onSuccess(0);
                }
            }
        };

        // With the VMR flag set, the same modify params are wrapped together with a VmrParam
        // carrying the VMR id, so the native side edits the conference held in that VMR.
        if (editConfParam.isVmrIdFlag()) {
            ModifyVmrConfParam vmrConfParam = new ModifyVmrConfParam();
            VmrParam vmrParam = new VmrParam();
            vmrParam.setVmrId(editConfParam.getVmrId());
            vmrConfParam.setVmrParam(vmrParam);
            vmrConfParam.setModifyConfParam(modifyConfParam);
            NativeSDK.getConfMgrApi().modifyVmrConf(vmrConfParam, sdkCallback);
        } else {
            NativeSDK.getConfMgrApi().modifyConf(modifyConfParam, sdkCallback);
        }
    }

    /**
     * Copies width, height, rotation index and format index into the native frame param; the frame
     * data must be non-null because its length is read here as the buffer size.
     */
    private SDKERR setCaptureInput(VideoFrameParam videoFrameParam) {
        com.huawei.hwmsdk.model.param.VideoFrameParam hwVideoFrameParam =
            new com.huawei.hwmsdk.model.param.VideoFrameParam();
        hwVideoFrameParam.setWidth(videoFrameParam.getFrameWidth());
        hwVideoFrameParam.setHeight(videoFrameParam.getFrameHeight());
        hwVideoFrameParam.setRotation(videoFrameParam.getDisplayRotation().getIndex());
        hwVideoFrameParam.setFormat(videoFrameParam.getVideoFrameFormat().getIndex());
        return NativeSDK.getDeviceMgrApi()
            .setCaptureInput(hwVideoFrameParam, videoFrameParam.getFrameDate(), videoFrameParam.getFrameDate().length);
    }

    @Override
    public List<ConfBaseInfo> getConfList() {
        // Reads the conference list already held by the native conference manager and converts it
        // synchronously.
        return ConfBaseInfo.transformFrom(NativeSDK.getConfMgrApi().getConfListInfo());
    }

    @Override
    public boolean isSelfChairMan() {
        // Only ROLE_HOST counts; every other role returns false.
        return NativeSDK.getConfStateApi().getSelfRole() == ConfRole.ROLE_HOST;
    }

    @Override
    public boolean hasBookConfSmsPermission() {
        CorpConfigParam corpConfigParam = NativeSDK.getLoginApi().getCorpConfigInfo();
        // A missing corporate config is treated as no SMS permission.
        return corpConfigParam != null && corpConfigParam.getIsSMSEnable();
    }

    @Override
    public void bookConf(BookConfParam param, HwmCallback<ConfInfo> callback) {
        // A new BookConfImpl is created per call, so each booking carries its own param and
        // callback.
        new BookConfImpl(param, callback).book();
    }

    @Override
    public void cancelConf(String conferenceId, final HwmCallback<Integer> callback) {
        // The cancel is always sent with the force flag set.
        CancelConfParam cancelConfParam = new CancelConfParam().setConfId(conferenceId).setIsForceCancel(true);
        NativeSDK.getConfMgrApi().cancelConf(cancelConfParam, new SdkCallback<Void>() {
            @Override
            public void onFailed(SDKERR error) {
                if (callback != null) {
                    // The native error value is mapped to the UI SDK code before it reaches the
                    // caller; the description is passed through.
                    int errorCode =
                        UiSdkErrorMessageTransformConstants.switchSdkErrorCode(error.getValue());
                    callback.onFailed(errorCode, error.getDescription());
                }
            }

            @Override
            public void onSuccess(Void data) {
                if (callback != null) {
                    callback.onSuccess(0);
                }
            }
        });
    }

    @Override
    public void editConf(EditConfParam editConfParam, HwmCallback<Integer> callback) {
        // A null param is reported as Common_Api_ArgsError when a callback exists; with no
        // callback it is only logged.
        if (editConfParam == null) {
            if (callback != null) {
                callback.onFailed(com.huawei.hwmbiz.exception.Error.Common_Api_ArgsError.getCode(),
                    "editConfParam is null");
            } else {
                HCLog.i(TAG, "editConf hwmCallback is null");
            }
            HCLog.i(TAG, "editConf editConfParam is null");
            return;
        }

        // Audio-only conferences always use the MCU server type, whatever media server type the
        // caller asked for.
        if (MeetingType.CONF_AUDIO.equals(editConfParam.getConfType())) {
            EditConfParamEx editConfParamEx = new EditConfParamEx(editConfParam);
            editConfParamEx.setMediaServerType(MediaServerType.AV_TYPE_MCU);
            doEditConf(editConfParamEx, new CallbackAdapter<>(callback));
        } else {

            LoginStateInfo loginStateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
            // Without login state or its server type the server type cannot be chosen, so the
            // method returns without calling the callback.
            if (loginStateInfo == null || loginStateInfo.getConfServerType() == null) {
                HCLog.e(TAG, loginStateInfo == null ? "loginStateInfo is null"
                    : "loginStateInfo.getConfServerType() is null");
                return;
            }
            // Example: an RTC login with the param's type RTC or unset gives RTC; the same login
            // with MCU requested, or any non-RTC login, gives MCU.
            MediaServerType mediaServerType = MediaServerType.AV_TYPE_MCU;
            if (loginStateInfo.getConfServerType() == LoginConfServerType.LOGIN_CONF_SERVER_TYPE_RTC
                && !MediaServerType.AV_TYPE_MCU.equals(editConfParam.getMediaServerType())) {
                mediaServerType = MediaServerType.AV_TYPE_RTC;
            } else {
                HCLog.d(TAG, "select mcu");
            }

            EditConfParamEx editConfParamEx = new EditConfParamEx(editConfParam);
            editConfParamEx.setMediaServerType(mediaServerType);
            doEditConf(editConfParamEx, new CallbackAdapter<>(callback));
        }
    }

    @Override
    public void pushExternalVideoFrame(VideoFrameParam videoFrameParam, HwmCallback<Void> callback) {
        // With no callback the method returns at once and nothing is pushed.
        if (callback == null) {
            HCLog.e(TAG, "callback is null");
            return;
        }
        if (videoFrameParam == null) {
            HCLog.e(TAG, "videoFrameParam is null");
            callback.onFailed(SDKERR.SDKERR_UNKOWN.getValue(), " videoFrameParam is null ");
            return;
        }
        // Without meeting info the conference state does not block the push
        boolean isVideoConf = true;
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            // When meeting info exists, pushing needs both an active conference and video media.
            isVideoConf = NativeSDK.getConfMgrApi().isInConf()
                && meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        }
        boolean isVideoCall = false;
        if (NativeSDK.getCallApi().isInCall() && NativeSDK.getCallApi().isVideoCall()) {
            isVideoCall = true;
        }

        SDKERR result = SDKERR.SDKERR_UNKOWN;
        // Frames are refused when neither a video call nor a video conference is active; such
        // refusals are not counted in the statistics.
        if (!isVideoCall && !isVideoConf) {
            callback.onFailed(result.getValue(), " The current call or conference is not a video call or conference. ");
            HCLog.i(TAG, "no in video conf or call");
            return;
        }

        // Counted before the push so that failed pushes are included in the ratio.
        pushTimes++;
        result = setCaptureInput(videoFrameParam);
        if (result != SDKERR.SDKERR_SUCCESS) {
            callback.onFailed(result.getValue(), result.getDescription());
            pushErrSet.add(result);
            pushFailTimes++;
        } else {
            callback.onSuccess(null);
        }

        // Example: on the 500th counted push with 5 failures, the ratio logged is 1.0, then the
        // distinct error codes are logged as a comma-joined list and all counters start again from
        // zero.
        if (pushTimes % MAX_LOG_LOOP_TIMES == 0) {
            HCLog.i(TAG, " pushExternalVideoFrame fail result ratio: " + (pushFailTimes * 100.0 / pushTimes));
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("pushExternalVideoFrame errors:");
            for (SDKERR item : pushErrSet) {
                stringBuilder.append(",");
                stringBuilder.append(item.getValue());
            }
            HCLog.i(TAG, stringBuilder.toString());
            pushTimes = 0;
            pushFailTimes = 0;
            pushErrSet.clear();
        } else {
            HCLog.d(TAG, "if else check");
        }
    }

    @Override
    public void setLocalVideoMirrorType(MirrorType mirrorType) {
        if (mirrorType == null) {
            HCLog.e(TAG, "mirrorType is null");
            return;
        }
        HCLog.i(TAG, " setLocalVideoMirrorType mirrorType: " + mirrorType.getDescription());
        VideoRenderInfo videoRenderInfo = new VideoRenderInfo();
        videoRenderInfo.setRenderType(VideoWndType.VIDEO_WND_LOCAL);
        videoRenderInfo.setDisplayType(VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP);
        videoRenderInfo.setMirrorType(mirrorType.getIndex());
        NativeSDK.getDeviceMgrApi().setVideoRenderEx(videoRenderInfo);
    }

    @Override
    public void getVmrList(HwmCallback<List<VmrInfoModel>> callback) {
        // The native query returns the personal VMR and the cloud VMR list together in one success
        // callback.
        NativeSDK.getConfMgrApi().queryVmrInfo(new SdkCallbackWithTwoSuccessData<VmrInfo, VmrInfoList>() {
            @Override
            public void onSuccess(VmrInfo personalVmrInfo, VmrInfoList cloudVmrInfoList) {
                List<VmrInfoModel> vmrInfoModels = new ArrayList<>();
                // The personal VMR, when it converts to non-null, goes first in the list, followed
                // by the cloud VMRs.
                VmrInfoModel personalInfo = VmrInfoModel.transformPersonalVmrInfo(personalVmrInfo);
                if (personalInfo != null) {
                    vmrInfoModels.add(personalInfo);
                }
                vmrInfoModels.addAll(VmrInfoModel.transformCloudVmrInfo(cloudVmrInfoList));
                if (callback != null) {
                    callback.onSuccess(vmrInfoModels);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                if (callback == null) {
                    HCLog.e(TAG, " onFailed hwmCallback is null ");
                    return;
                }
                // Unlike CallbackAdapter, this path passes the raw SDKERR value without mapping
                // it; a null error becomes -1 with an empty description.
                if (error == null) {
                    HCLog.e(TAG, " onFailed retCode is null");
                    callback.onFailed(-1, "");
                } else {
                    callback.onFailed(error.getValue(), error.getDescription());
                }
            }
        });
    }

    @Override
    public void changeVmrInfo(ModifyVmrParam modifyVmrParam, HwmCallback<Void> callback) {
        // CallbackAdapter maps native errors and ignores results when the caller passed no
        // callback.
        NativeSDK.getConfMgrApi().modifyVmrInfo(modifyVmrParam, new CallbackAdapter<>(callback));
    }

    @Override
    public void getConfDetail(String confId, HwmCallback<ConfDetailModel> callback) {
        // The inner HwmCallback is wrapped in CallbackAdapter, so failures arrive here already
        // mapped and are forwarded unchanged.
        NativeSDK.getConfMgrApi().queryConfInfo(confId, new CallbackAdapter<>(new HwmCallback<ConfDetail>() {
            @Override
            public void onFailed(int code, String desc) {
                if (callback != null) {
                    callback.onFailed(code, desc);
                }
            }

            @Override
            public void onSuccess(ConfDetail confDetail) {
                if (callback != null) {
                    ConfDetailModel confDetailModel = ConfDetailModel.transform(confDetail);
                    // The guest join link is only built when a biz config with a link handler is
                    // present; otherwise the model is returned without it.
                    if (HWMBizSdk.getBizSdkConfig() != null
                        && HWMBizSdk.getBizSdkConfig().getConfLinkHandle() != null) {
                        confDetailModel
                            .setGuestJoinUri(HWMBizSdk.getBizSdkConfig().getConfLinkHandle()
                                .buildConfLink(ConfInfo.newInstance(confDetail)));
                    } else {
                        HCLog.i(TAG, "HWMBizSdk.getBizSdkConfig().getConfLinkHandle() null");
                    }
                    callback.onSuccess(confDetailModel);
                }
            }
        }));
    }

    @Override
    public void sendRawMessageToAll(byte[] rawMessage, HwmCallback<Integer> callback) {
        // Every later path reports through the callback, so a null callback ends the call here.
        if (callback == null) {
            HCLog.e(TAG, "sendRawMessageToAll hwmCallback is null");
            return;
        }
        // Raw messages need the conference chat module; without it the call fails with -1.
        if (!TupConfig.isNeedConfChat()) {
            callback.onFailed(-1, "not load conf chat aar");
            return;
        }

        long imGroupId = 0;
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            // A missing group id falls back to 0, which the check below rejects.
            imGroupId = StringUtil.string2Long(meetingInfo.getImGroupId(), 0);
        }

        if (rawMessage == null || imGroupId == 0) {
            callback.onFailed(-1, "rawMessage is null or imGroupId is 0");
            return;
        }

        HCLog.i(TAG, " sendRawMessageToAll: " + imGroupId + "rawMessage length: " + rawMessage.length);
        // The IM client result goes to the caller: success reports 0, and a failure forwards the
        // client's code and reason unmapped.
        HwMClient.getInstance().hwMSendRtmRawMessage(imGroupId, rawMessage, 30000L,
            false, null, new HwMResultCallback<GroupChatAck>() {

                @Override
                public void onSuccess(String requestId, GroupChatAck ack) {
                    callback.onSuccess(0);
                }

                @Override
                public void onFailure(String requestId, int failureCode, String failureReason) {
                    callback.onFailed(failureCode, failureReason);
                }
            });
    }

    @SuppressLint("CheckResult")
    @Override
    public void uploadSelfAvatar(String imagePath, HwmCallback<Void> callback) {
        // The upload runs when account info exists or when there is no callback; the else branch
        // runs only with a non-null callback, so calling it there cannot hit null.
        if (LoginStatusCache.hasAccountInfo() || callback == null) {
            // Results are observed on the Android main thread; emitted values are ignored and
            // success is reported only on completion.
            HWMBizSdk.getHeadPortraitInfoApi().uploadHeadPortrait(imagePath)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(integer -> {
            }, throwable -> {
                if (callback != null) {
                    // Server and business exceptions carry an Error whose code and message are
                    // forwarded; any other throwable is reported as -1.
                    if (throwable instanceof ServerException) {
                        callback.onFailed(((ServerException)throwable).getError().getCode(),
                            ((ServerException)throwable).getError().getMessage());
                    } else if (throwable instanceof BizException) {
                        callback.onFailed(((BizException)throwable).getError().getCode(),
                            ((BizException)throwable).getError().getMessage());
                    } else {
                        callback.onFailed(-1, "unknown error");
                        HCLog.e(TAG, "throwable is " + throwable.toString());
                    }
                } else {
                    HCLog.v(TAG, "callback is null");
                }
            }, () -> {
                if (callback != null) {
                    callback.onSuccess(null);
                }
            });
        } else {
            // Reached only when no account info is cached, so the caller gets the not-logged-in
            // message with code -1.
            callback.onFailed(-1, com.huawei.hwmbiz.exception.Error.Logout_ERR_HasNotLogin.getMessage());
        }
    }

    @Override
    public void addAttendee(List<AttendeeModel> attendeeModels, HwmCallback<Integer> callback) {
        if (callback == null) {
            HCLog.e(TAG, "addAttendee hwmCallback is null");
            return;
        }
        // Converts the caller's models to native attendees; the PSTN check below runs on this
        // converted list.
        List attendees = AttendeeModel.transform(attendeeModels);
        // Attendees with PSTN numbers are rejected with -1 before any native call when the
        // corporation lacks PSTN access.
        if (!ConfInfoUtil.checkPstnAccess(attendees)) {
            callback.onFailed(-1, "attendee contain PSTN number, but your corp has no PSTN permission!");
            return;
        }
        AddAttendeeList addAttendeeList = new AddAttendeeList();
        // The native list takes an explicit size alongside the list itself, so both are set from
        // the same converted list.
        addAttendeeList.setAttendeeSize(attendees.size());
        addAttendeeList.setAttendees(attendees);
        NativeSDK.getConfCtrlApi().addAttendee(addAttendeeList, new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void data) {
                callback.onSuccess(0);
                HCLog.i(TAG, "addAttendee onSuccess");
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.i(TAG, "addAttendee onFailed");
                int errorCode = UiSdkErrorMessageTransformConstants.switchSdkErrorCode(error.getValue());
                callback.onFailed(errorCode, error.getDescription());
            }
        });
    }

    @Override
    public void modifyRenderMode(VideoWndDisplayMode localViewRenderDisPlayMode, VideoWndDisplayMode
            shareViewRenderDisPlayMode, HwmCallback<Integer> cb) {
        // Both display modes are applied in one call; the result reaches the caller only when a
        // callback was given.
        SDKERR sdkerr = RenderManager.getIns()
                .setRenderDisPlayMode(localViewRenderDisPlayMode, shareViewRenderDisPlayMode);
        if (cb != null) {
            if (sdkerr == SDKERR.SDKERR_SUCCESS) {
                cb.onSuccess(0);
            } else {
                cb.onFailed(sdkerr.getValue(), sdkerr.getDescription());
            }
        }
    }

    /**
     * Adapts a native SdkCallback to an HwmCallback, dropping results when the wrapped callback is
     * null and mapping SDKERR values to UI SDK codes on failure.
     */
    private static class CallbackAdapter<T> implements SdkCallback<T> {
        HwmCallback<T> callback;

        public CallbackAdapter(HwmCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(T data) {
            if (callback != null) {
                callback.onSuccess(data);
            }
        }

        @Override
        public void onFailed(SDKERR error) {
            if (callback == null) {
                HCLog.e(TAG, " onFailed callback is null ");
                return;
            }
            // A null error still fails the caller, with code -1 and an empty description.
            if (error == null) {
                HCLog.e(TAG, " onFailed error is null ");
                callback.onFailed(-1, "");
            } else {
                // Maps the native error value to the UI SDK code; the native description is kept.
                int errorCode = UiSdkErrorMessageTransformConstants.switchSdkErrorCode(error.getValue());
                callback.onFailed(errorCode, error.getDescription());
            }
        }
    }
}
