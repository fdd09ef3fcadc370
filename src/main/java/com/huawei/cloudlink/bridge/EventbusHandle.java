/*
 * Subscribes on the default EventBus to app state, account, enterprise-push and private-DB events,
 * and handles them on the main thread; registerEventBus must be called before any of them arrive.
 * When the app goes to the background, the camera may be closed; cameraClosedByBackground and the
 * camera backup in ConfUIConfig record this so the next foreground can reopen it. On returning to
 * the foreground, a pending incoming conference or call screen is raised first. Account events
 * prefer the combined AccountEventHandle over the matching single-purpose handler. Sticky
 * subscriptions also receive the last sticky event of their type when registration happens.
 */
package com.huawei.cloudlink.bridge;

import android.annotation.SuppressLint;
import android.os.Process;
import android.view.Gravity;

import com.huawei.cloudlink.db.eventbus.IsPrivateDbInitState;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.permission.R;
import com.huawei.cloudlink.tup.model.Sno;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.contact.db.impl.CorporateContactInfoDBImpl;
import com.huawei.hwmbiz.eventbus.AccountLockedState;
import com.huawei.hwmbiz.eventbus.AccountOrPasswordErrorState;
import com.huawei.hwmbiz.eventbus.EnterprisePushMessageState;
import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmbiz.eventbus.TokenInvalidState;
import com.huawei.hwmcommonui.ui.popup.dialog.base.BaseDialogBuilder;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmfoundation.utils.route.Router;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.PushUserMessageType;
import com.huawei.hwmsdk.enums.VideoResolutionMode;
import com.huawei.hwmsdk.model.result.CallInComingInfo;
import com.huawei.hwmsdk.model.result.ConfIncommingInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.mapp.hcmobileframework.eventbus.SnoRequestEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventbusHandle {

    static final String logTag = "EventbusHandle";

    public EventbusHandle() {
        HCLog.v(logTag, "invoke EventbusHandle constructor");
    }

    /**
     * Set only in handleEnterBackground when the close-camera strategy applies. It is cleared only
     * when handleEnterForeground gets past its incoming, media-type and low-bandwidth checks. An
     * early return therefore leaves it set, and a later foreground still restores the camera.
     */
    private boolean cameraClosedByBackground = false;

    /**
     * app进入后台
     */
    private void handleEnterBackground() {
        HCLog.i(logTag, " handleEnterBackground ");
        // Defaults to true, so a missing MeetingInfo counts as a video conference and skips the
        // early return below.
        boolean videoConf = true;
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            videoConf = meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        }
        // Returns only when the conference is known to be non-video and the call is not a video
        // call. An audio conference during a video call still continues.
        if (!videoConf && !NativeSDK.getCallApi().isVideoCall()) {
            return;
        }

        // 低带宽场景，后台摄像头不变
        if (ConfUIConfig.getInstance().isLowVideoBw()) {
            HCLog.w(logTag, " handleEnterBackground low video bw ");
            return;
        }

        //按CloseCameraStrategy配置，进入后台时关闭摄像头
        if (HWMSdk.getSdkConfig() != null &&
                HWMSdk.getSdkConfig().getCloseCameraStrategy().isCloseCameraWhenConfEnterBackground()) {
            // Set even when the camera is already off; foreground then clears it without opening
            // anything, because the saved backup is false.
            cameraClosedByBackground = true;
            boolean lastCameraState = NativeSDK.getDeviceMgrApi().getCameraState();
            // Records the pre-background camera state, which handleEnterForeground reads to decide
            // whether to reopen the camera.
            ConfUIConfig.getInstance().setOpenCameraBackup(lastCameraState);
            if (lastCameraState) {
                NativeSDK.getDeviceMgrApi().openCamera(false);
            }
        }
    }

    /**
     * app退到返回前台
     */
    private void handleEnterForeground() {
        HCLog.i(logTag, " handleEnterForeground ");
        // Read before the branches but used only by the incoming-call branch.
        CallInComingInfo callInComingInfo = ConfUIConfig.getInstance().getCallInComingInfo();
        // A pending incoming conference takes precedence over an incoming call, and both return
        // before any camera handling.
        if (ConfUIConfig.getInstance().isConfIncoming()) {
            ConfIncommingInfo confIncommingInfo = ConfUIConfig.getInstance().getConfIncommingInfo();
            if (confIncommingInfo != null) {
                // Auto-answer is true only when the incoming handle returns
                // HWM_INCOMING_AUTO_ANSWER; ConfUI.getInComingHandle must be non-null here.
                boolean autoAnswer = HWMIncomingAnswerType.HWM_INCOMING_AUTO_ANSWER ==
                        ConfUI.getInComingHandle().answerTypeOnConfIncoming();
                ConfRouter.actionNewIncomingConfEx(confIncommingInfo, autoAnswer);
            }
            return;
        }

        if (ConfUIConfig.getInstance().isCallIncoming()) {
            if (callInComingInfo != null) {
                String displayName = callInComingInfo.getDisplayName();
                // The call counts as video only for CallType.IP_VIDEO.
                boolean isVideo = CallType.IP_VIDEO.equals(callInComingInfo.getCallType());
                boolean autoAnswer = HWMIncomingAnswerType.HWM_INCOMING_AUTO_ANSWER ==
                        ConfUI.getInComingHandle().answerTypeOnCallIncoming();
                ConfRouter.actionNewIncomingCall(displayName, isVideo, autoAnswer);
            }
            return;
        }

        //非视频会议且非视频呼叫时不处理摄像头
        boolean videoConf = true;
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo != null) {
            videoConf = meetingInfo.getMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        }
        if (!videoConf && !NativeSDK.getCallApi().isVideoCall()) {
            return;
        }

        // 低带宽场景，后台摄像头不变
        if (ConfUIConfig.getInstance().isLowVideoBw()) {
            HCLog.w(logTag, " handleEnterBackground low video bw ");
            return;
        }

        // Reopening happens only if this instance closed the camera on background, so a camera the
        // user turned off during the foreground is not forced on.
        if (cameraClosedByBackground) {
            cameraClosedByBackground = false;

            //如果进入后台前默认打开，那么进入前台时打开摄像头
            //进入后台前默认关闭，那么进入前台时不打开摄像头
            if (ConfUIConfig.getInstance().isOpenCameraBackup()) {
                NativeSDK.getDeviceMgrApi().openCamera(true);
            }
        }
    }

    private void showEnterprisePushDialog(EnterprisePushMessageState state) {
        // A null state or message only logs; no dialog is built.
        if (state != null && state.getMessage() != null) {
            // The dialog is built on the current activity and cannot be dismissed by back or by an
            // outside touch, so only the action button closes it.
            new BaseDialogBuilder(HCActivityManager.getInstance().getCurActivity())
                    .setMessage(state.getMessageStr())
                    .setMessagePosition(Gravity.CENTER)
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addAction(Utils.getResContext().getString(R.string.hwmconf_record_end_i_know), (dialog, button, index) -> {
                        // USER_DELETE logs out and opens the first-login page with the back stack
                        // cleared. Any other message opens the restart URL and then kills this
                        // process.
                        if (state.getMessage() == PushUserMessageType.USER_DELETE) {
                            HWMBizSdk.getLoginApiV2().logout(null);
                            Router.openUrlClearTop("cloudlink://hwmeeting/launcher?page=firstlogin");
                        } else {
                            Router.openUrlRestart("welink://welinksoftclient/h5page?page=imDetail");
                            Process.killProcess(Process.myPid());
                        }
                        dialog.dismiss();
                    }).show();
        } else {
            HCLog.i(logTag, "EnterprisePushMessageState or LOGINLOGIC_E_PUSH_USER_MESSAGE is null or the long link is disconnected.");
        }
    }

    /**
     * 删除企业通讯录本地数据库，重新同步
     * */
    private void refreshCorporateContacts() {
        // Reloads the enterprise contact table. All rows are read, and each row object has its
        // contact id emptied and its collected flag cleared in place. The table is then emptied
        // and the same row objects are saved again. A reload request is posted afterwards
        // whichever way the save step went. Errors from either chain are only logged.
        CorporateContactInfoDBImpl.getInstance(Utils.getApp()).queryAllCorporateContactInfo()
                .subscribe(corporateContactInfoModels -> {
                    if (corporateContactInfoModels != null) {
                        List<CorporateContactInfoModel> contactInfos = new ArrayList<>();
                        for (CorporateContactInfoModel info: corporateContactInfoModels) {
                            info.setContactId("");
                            info.setCollected(false);
                            contactInfos.add(info);
                        }

                        CorporateContactInfoDBImpl.getInstance(Utils.getApp()).deleteAllCorporateContactInfo()
                                .flatMap(deleteResult -> {
                                    HCLog.i(logTag,  "deleteAllCorporateContactInfo result " + deleteResult);
                                    // A delete result of exactly 1 is the only value that triggers
                                    // the save; any other value emits false and skips saving, and
                                    // the reload event is still posted.
                                    if (deleteResult == 1) {
                                        return CorporateContactInfoDBImpl.getInstance(Utils.getApp())
                                                .saveCorporateContactInfo(corporateContactInfoModels);
                                    }
                                    return Observable.just(false);
                                }).subscribe(result -> {
                            HCLog.i(logTag,  "doCancelCollectAllContact result " + result);
                            EventBus.getDefault().post(new SnoRequestEvent<>("reloadContactList", Sno.buildSno(), null));
                        }, throwable -> {
                            HCLog.e(logTag, throwable.toString());
                        });
                    }
                }, throwable -> {
                    HCLog.e(logTag, throwable.toString());
                });
    }

    @SuppressLint("CheckResult")
    private void initHighResolutionFirst() {
        HCLog.i(logTag, "initHighResolutionFirst enter");
        // Unlike the other handlers, getSdkConfig is used without a null check, so the config must
        // exist when the private DB finishes initializing.
        Boolean highResolutionFirst = HWMSdk.getSdkConfig().isHighResolutionFirst();
        if (highResolutionFirst == null) {
            HCLog.i(logTag, "highResolutionFirst is null. setVideoResolutionMode: VIDEO_RESOLUTION_MODE_AUTO");
            NativeSDK.getDeviceMgrApi().setVideoResolutionMode(VideoResolutionMode.VIDEO_RESOLUTION_MODE_AUTO);
        } else {
            HCLog.i(logTag, "init setHighResolutionFirst : " + highResolutionFirst);
            // A null setting selects AUTO, true selects 720, and false selects 360.
            NativeSDK.getDeviceMgrApi().setVideoResolutionMode(highResolutionFirst ?
                    VideoResolutionMode.VIDEO_RESOLUTION_MODE_720 : VideoResolutionMode.VIDEO_RESOLUTION_MODE_360);
        }
    }

    public void registerEventBus() {
        // Checked first because registering the same subscriber twice with EventBus throws.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        } else {
            HCLog.i(logTag, "EventbusHandle has init ");
        }
    }

    /**
     * account 被踢消息
     *
     * @param kickOutState 被踢状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberKickOutState(KickOutState kickOutState) {
        if (HWMSdk.getSdkConfig() == null) {
            return;
        }
        // The combined account handler wins; the kick-out handler is used only when the combined
        // handler is absent.
        if (HWMSdk.getSdkConfig().getAccountEventHandle() != null) {
            HWMSdk.getSdkConfig().getAccountEventHandle().onKickedOut(kickOutState);
        } else if (HWMSdk.getSdkConfig().getKickOutHandle() != null) {
            HWMSdk.getSdkConfig().getKickOutHandle().onKickedOut(kickOutState);
        } else {
            HCLog.i(logTag, "no KickOutState handler");
        }
    }

    /**
     * 账号密码错误的通知。
     *
     * @param accountOrPasswordErrorState 账号密码错误
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberAccountOrPasswordErrorState(AccountOrPasswordErrorState accountOrPasswordErrorState) {
        if (HWMSdk.getSdkConfig() == null) {
            return;
        }
        if (HWMSdk.getSdkConfig().getAccountEventHandle() != null) {
            HWMSdk.getSdkConfig().getAccountEventHandle().onAccountOrPasswordError(accountOrPasswordErrorState);
        } else if (HWMSdk.getSdkConfig().getAccountOrPasswordErrorHandle() != null) {
            HWMSdk.getSdkConfig().getAccountOrPasswordErrorHandle().onAccountOrPasswordError(accountOrPasswordErrorState);
        } else {
            HCLog.i(logTag, "no accountOrPasswordErrorState handler");
        }
    }

    /**
     * 登录过期
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscriberTokenInvalidState(TokenInvalidState tokenInvalidState) {
        if (HWMSdk.getSdkConfig() == null) {
            return;
        }
        if (HWMSdk.getSdkConfig().getAccountEventHandle() != null) {
            HWMSdk.getSdkConfig().getAccountEventHandle().onTokenInvalid(tokenInvalidState);
        } else if (HWMSdk.getSdkConfig().getTokenInvalidHandle() != null) {
            HWMSdk.getSdkConfig().getTokenInvalidHandle().onTokenInvalid(tokenInvalidState);
        } else {
            HCLog.i(logTag, "no TokenInvalidState handler");
        }
    }

    /**
     * 密码锁定消息
     *
     * @param accountLockedState 账号锁定
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberAccountLockedState(AccountLockedState accountLockedState) {
        if (HWMSdk.getSdkConfig() == null) {
            return;
        }
        if (HWMSdk.getSdkConfig().getAccountEventHandle() != null) {
            HWMSdk.getSdkConfig().getAccountEventHandle().onAccountLocked(accountLockedState);
        } else if (HWMSdk.getSdkConfig().getAccountLockedHandle() != null) {
            HWMSdk.getSdkConfig().getAccountLockedHandle().onAccountLocked(accountLockedState);
        } else {
            HCLog.i(logTag, "no accountLockedState handler");
        }
    }

    /**
     * application state
     */
    @SuppressLint("IfLackElseCheck")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void subscribeApplicationState(ApplicationState applicationState) {
        // Any state other than FOREGROUND stores false. Then any state other than BACKGROUND is
        // handled as a foreground return.
        ConfUIConfig.getInstance().setForeground(applicationState.getState() == ApplicationState.State.FOREGROUND);

        if (applicationState.getState() == ApplicationState.State.BACKGROUND) {
            handleEnterBackground();
        } else {
            handleEnterForeground();
        }
    }

    /**
     * 企业推送消息state
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberEnterprisePushMessageState(EnterprisePushMessageState state) {
        if (state == null || state.getMessage() == null) {
            HCLog.i(logTag, "EnterprisePushMessageState or LOGINLOGIC_E_PUSH_USER_MESSAGE is null");
            return;
        }

        // An empty message means no dialog. That covers USER_JOIN_THE_CORP with isRegisterCorp
        // true, and any message type not listed here.
        String messageStr = "";
        if (state.getMessage() == PushUserMessageType.USER_DELETE) {
            messageStr = Utils.getResContext().getString(R.string.hwmconf_enterprise_user_delete);
        } else if (state.getMessage() == PushUserMessageType.USER_JOIN_THE_CORP) {
            //isRegisterCorp为true时不弹框
            if (state.isRegisterCorp()) {
                messageStr = "";
            } else {
                messageStr = Utils.getResContext().getString(R.string.hwmconf_enterprise_user_join_the_corp);
            }
        } else if (state.getMessage() == PushUserMessageType.USER_LEAVE_THE_CORP) {
            // Leaving the corporation also rebuilds the local contact table, whether or not the
            // dialog is shown later.
            messageStr = Utils.getResContext().getString(R.string.hwmconf_enterprise_user_leave_the_corp);
            //退出企业后删除内置企业通讯录本地数据库，重新同步
            refreshCorporateContacts();
        }

        if (messageStr.length() == 0) {
            HCLog.i(logTag, "messageStr length is 0");
            return;
        }

        state.setMessageStr(messageStr);

        // Emits the ten values 0 to 9, the first at once and then one every 500 ms, so there are
        // about 4.5 seconds for the app to leave any conference or call. If that never happens
        // within the window, no dialog is shown. Ticks are produced on the io scheduler but
        // observed on the main thread, where the dialog is built.
        Observable.intervalRange(0, 10, 0, 500, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        //界面未结束，且没有会议和呼叫，弹框
                        // isDialogShow is set right after showing, so later ticks don't open a
                        // second dialog.
                        if (!state.isDialogShow() && !HCActivityManager.getInstance().getCurActivity().isFinishing()
                                && !NativeSDK.getConfMgrApi().isInConf() && !NativeSDK.getCallApi().isInCall()) {
                            showEnterprisePushDialog(state);
                            state.setDialogShow(true);
                        } else {
                            HCLog.i(logTag, "isDialogShow or isFinishing or isConfExist or isCallExist true");
                        }
                    }
                }, throwable -> {
                    HCLog.e(logTag, throwable.toString());
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void subscriberPrivateDbInitState(IsPrivateDbInitState state) {
        // A false init state is ignored, so the resolution mode is applied only once the private
        // DB reports it is ready.
        if (state.isPrivateDbInit()) {
            initHighResolutionFirst();
        }
    }
}
