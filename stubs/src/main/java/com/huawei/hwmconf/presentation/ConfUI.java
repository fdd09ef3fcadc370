// Stand-in for the conference UI's registry of the app's handles and strategies (built-in defaults where the app set none).
package com.huawei.hwmconf.presentation;

import com.huawei.hwmbiz.contact.dependency.IQueryContactInfoStrategy;
import com.huawei.hwmconf.presentation.dependency.IAddAttendeesHandle;
import com.huawei.hwmconf.presentation.dependency.IAnonymousJoinConfDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IConfRouteDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IDeviceStrategyWhenConfAccept;
import com.huawei.hwmconf.presentation.dependency.IHideExternalLabelHandle;
import com.huawei.hwmconf.presentation.dependency.IInMeetingDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IIncomingHandle;
import com.huawei.hwmconf.presentation.dependency.INotificationChanelStrategy;
import com.huawei.hwmconf.presentation.dependency.INotificationStrategy;
import com.huawei.hwmconf.presentation.dependency.IQuickFeedbackDialogStrategy;
import com.huawei.hwmconf.presentation.dependency.IRecallDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IUiStrategyWhenConfIncoming;
import com.huawei.hwmconf.presentation.dependency.IWatermarkHandle;
import com.huawei.hwmconf.presentation.dependency.inmeeting.IConfTitleBarPopwindowHandle;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuHandle;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IParticipantMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.IToolBarMenuHandle;
import com.huawei.hwmconf.presentation.dependency.share.IShareHandle;
import com.huawei.hwmconf.presentation.model.HWMIncomingAnswerType;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmlogger.HCLog;

public class ConfUI {
    private static final String TAG = "ConfUI";

    private static final ConfUI INSTANCE = new ConfUI();

    private static final IIncomingHandle DEFAULT_INCOMING_HANDLE = new IIncomingHandle() {
        @Override
        public HWMIncomingAnswerType answerTypeOnConfIncoming() {
            return HWMIncomingAnswerType.HWM_INCOMING_NORMAL_ANSWER;
        }

        @Override
        public HWMIncomingAnswerType answerTypeOnCallIncoming() {
            return HWMIncomingAnswerType.HWM_INCOMING_NORMAL_ANSWER;
        }
    };

    private static final IAnonymousJoinConfDifferenceHandle DEFAULT_ANONYMOUS_JOIN_HANDLE = () -> false;

    private static final INotificationStrategy DEFAULT_NOTIFICATION_STRATEGY = () -> -1;

    private static final INotificationChanelStrategy DEFAULT_CHANEL_STRATEGY = new INotificationChanelStrategy() {
        @Override
        public String buildChannelName() {
            return "Meeting";
        }

        @Override
        public String buildChannelId() {
            return "hwmconf_meeting";
        }
    };

    private static boolean hideAttendeeHasLeftConf;

    private static boolean supportQrShare;

    private static IConfTitleBarPopwindowHandle confTitlePopwindowHandle;

    private static IConfMenuHandle confMenuHandle;

    private static IShareHandle shareHandle;

    private static OnMenuItemClickListener onMenuItemClickListener;

    private static IConfRouteDifferenceHandle confRouteDifferenceHandle;

    private static IAddAttendeesHandle addAttendees;

    private static IInMeetingDifferenceHandle inMeetingDifferenceHandle;

    private static IIncomingHandle inComingHandle;

    private static IHideExternalLabelHandle hideExternalLabelHandle;

    private static IWatermarkHandle watermarkHandle;

    private static IRecallDifferenceHandle recallDifferenceHandle;

    private static IAnonymousJoinConfDifferenceHandle anonymousJoinConfDifferenceHandle;

    private static IDeviceStrategyWhenConfAccept deviceStrategyWhenConfAccept;

    private static IUiStrategyWhenConfIncoming uiStrategyWhenConfIncoming;

    private static IQueryContactInfoStrategy queryContactInfoStrategy;

    private static INotificationStrategy notificationStrategy;

    private static IQuickFeedbackDialogStrategy quickFeedbackDialogStrategy;

    private static IParticipantMenuStrategy participantMenuStrategy;

    private static IToolBarMenuHandle[] toolbarMenuHandles = new IToolBarMenuHandle[4];

    private ConfUI() {
    }

    public static ConfUI getInstance() {
        return INSTANCE;
    }

    public static void initShowHideFloatWindowHandle() {
        FloatWindowsManager.getInstance().initShowHideHandle();
        HCLog.i(TAG, "float windows follow the app's foreground state");
    }

    public static INotificationChanelStrategy getNotificationChanelStrategy() {
        return DEFAULT_CHANEL_STRATEGY;
    }

    // Order: call audio, call video, conference audio, conference video.
    public static void setToolbarMenuHandle(IToolBarMenuHandle callAudio, IToolBarMenuHandle callVideo,
            IToolBarMenuHandle confAudio, IToolBarMenuHandle confVideo) {
        toolbarMenuHandles = new IToolBarMenuHandle[] {callAudio, callVideo, confAudio, confVideo};
    }

    public static IToolBarMenuHandle[] getToolbarMenuHandles() {
        return toolbarMenuHandles.clone();
    }

    public static void setHideAttendeeHasLeftConf(boolean hideAttendeeHasLeftConf) {
        ConfUI.hideAttendeeHasLeftConf = hideAttendeeHasLeftConf;
    }

    public static boolean isHideAttendeeHasLeftConf() {
        return hideAttendeeHasLeftConf;
    }

    public static void setSupportQrShare(boolean supportQrShare) {
        ConfUI.supportQrShare = supportQrShare;
    }

    public static boolean isSupportQrShare() {
        return supportQrShare;
    }

    public static void setConfTitlePopwindowHandle(IConfTitleBarPopwindowHandle confTitlePopwindowHandle) {
        ConfUI.confTitlePopwindowHandle = confTitlePopwindowHandle;
    }

    public static IConfTitleBarPopwindowHandle getConfTitlePopwindowHandle() {
        return confTitlePopwindowHandle;
    }

    public static void setConfMenuHandle(IConfMenuHandle confMenuHandle) {
        ConfUI.confMenuHandle = confMenuHandle;
    }

    public static IConfMenuHandle getConfMenuHandle() {
        return confMenuHandle;
    }

    public static void setShareHandle(IShareHandle shareHandle) {
        ConfUI.shareHandle = shareHandle;
    }

    public static IShareHandle getShareHandle() {
        return shareHandle;
    }

    public static void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        ConfUI.onMenuItemClickListener = onMenuItemClickListener;
    }

    public static OnMenuItemClickListener getOnMenuItemClickListener() {
        return onMenuItemClickListener;
    }

    public static void setConfRouteDifferenceHandle(IConfRouteDifferenceHandle confRouteDifferenceHandle) {
        ConfUI.confRouteDifferenceHandle = confRouteDifferenceHandle;
    }

    public static IConfRouteDifferenceHandle getConfRouteDifferenceHandle() {
        return confRouteDifferenceHandle;
    }

    public static void setAddAttendees(IAddAttendeesHandle addAttendees) {
        ConfUI.addAttendees = addAttendees;
    }

    public static IAddAttendeesHandle getAddAttendees() {
        return addAttendees;
    }

    public static void setInMeetingDifferenceHandle(IInMeetingDifferenceHandle inMeetingDifferenceHandle) {
        ConfUI.inMeetingDifferenceHandle = inMeetingDifferenceHandle;
    }

    public static IInMeetingDifferenceHandle getInMeetingDifferenceHandle() {
        return inMeetingDifferenceHandle;
    }

    public static void setInComingHandle(IIncomingHandle inComingHandle) {
        ConfUI.inComingHandle = inComingHandle;
    }

    public static IIncomingHandle getInComingHandle() {
        return inComingHandle == null ? DEFAULT_INCOMING_HANDLE : inComingHandle;
    }

    public static void setHideExternalLabelHandle(IHideExternalLabelHandle hideExternalLabelHandle) {
        ConfUI.hideExternalLabelHandle = hideExternalLabelHandle;
    }

    public static IHideExternalLabelHandle getHideExternalLabelHandle() {
        return hideExternalLabelHandle;
    }

    public static void setWatermarkHandle(IWatermarkHandle watermarkHandle) {
        ConfUI.watermarkHandle = watermarkHandle;
    }

    public static IWatermarkHandle getWatermarkHandle() {
        return watermarkHandle;
    }

    public static void setRecallDifferenceHandle(IRecallDifferenceHandle recallDifferenceHandle) {
        ConfUI.recallDifferenceHandle = recallDifferenceHandle;
    }

    public static IRecallDifferenceHandle getRecallDifferenceHandle() {
        return recallDifferenceHandle;
    }

    public static void setAnonymousJoinConfDifferenceHandle(IAnonymousJoinConfDifferenceHandle anonymousJoinConfDifferenceHandle) {
        ConfUI.anonymousJoinConfDifferenceHandle = anonymousJoinConfDifferenceHandle;
    }

    public static IAnonymousJoinConfDifferenceHandle getAnonymousJoinConfDifferenceHandle() {
        return anonymousJoinConfDifferenceHandle == null ? DEFAULT_ANONYMOUS_JOIN_HANDLE : anonymousJoinConfDifferenceHandle;
    }

    public static void setDeviceStrategyWhenConfAccept(IDeviceStrategyWhenConfAccept deviceStrategyWhenConfAccept) {
        ConfUI.deviceStrategyWhenConfAccept = deviceStrategyWhenConfAccept;
    }

    public static IDeviceStrategyWhenConfAccept getDeviceStrategyWhenConfAccept() {
        return deviceStrategyWhenConfAccept;
    }

    public static void setUiStrategyWhenConfIncoming(IUiStrategyWhenConfIncoming uiStrategyWhenConfIncoming) {
        ConfUI.uiStrategyWhenConfIncoming = uiStrategyWhenConfIncoming;
    }

    public static IUiStrategyWhenConfIncoming getUiStrategyWhenConfIncoming() {
        return uiStrategyWhenConfIncoming;
    }

    public static void setQueryContactInfoStrategy(IQueryContactInfoStrategy queryContactInfoStrategy) {
        ConfUI.queryContactInfoStrategy = queryContactInfoStrategy;
    }

    public static IQueryContactInfoStrategy getQueryContactInfoStrategy() {
        return queryContactInfoStrategy;
    }

    public static void setNotificationStrategy(INotificationStrategy notificationStrategy) {
        ConfUI.notificationStrategy = notificationStrategy;
    }

    public INotificationStrategy getNotificationStrategy() {
        return notificationStrategy == null ? DEFAULT_NOTIFICATION_STRATEGY : notificationStrategy;
    }

    public static void setQuickFeedbackDialogStrategy(IQuickFeedbackDialogStrategy quickFeedbackDialogStrategy) {
        ConfUI.quickFeedbackDialogStrategy = quickFeedbackDialogStrategy;
    }

    public static IQuickFeedbackDialogStrategy getQuickFeedbackDialogStrategy() {
        return quickFeedbackDialogStrategy;
    }

    public static void setParticipantMenuStrategy(IParticipantMenuStrategy participantMenuStrategy) {
        ConfUI.participantMenuStrategy = participantMenuStrategy;
    }

    public static IParticipantMenuStrategy getParticipantMenuStrategy() {
        return participantMenuStrategy;
    }
}
