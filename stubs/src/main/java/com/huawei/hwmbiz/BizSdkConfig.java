// Stand-in for the biz layer's init settings: switches, hook listeners and app-supplied handlers.
package com.huawei.hwmbiz;

import com.huawei.hwmbiz.push.PushApi;
import com.huawei.hwmconf.sdk.dependency.CLMNotifyHandler;
import com.huawei.hwmconf.sdk.dependency.IConfLinkHandle;
import com.huawei.hwmfoundation.hook.ApiHookListener;
import com.huawei.hwmfoundation.hook.uihook.UiHookListener;
import com.huawei.hwmfoundation.utils.network.NetworkChangeObserver;

public class BizSdkConfig {
    private boolean needScreenShare;

    private boolean needFeedback;

    private boolean needConfChat;

    private UiHookListener uiHookListener;

    private ApiHookListener apiHookListener;

    private PushApi pushApi;

    private BizNotificationHandler bizNotificationHandler;

    private NetworkChangeObserver netWorkChangeHandle;

    private boolean reloginWhileLaunchInConfMain;

    private IInMeetingChatStrategy inMeetingChatStrategy;

    private IPushExternalVideoFrameStrategy pushExternalFrameStrategy;

    private String uiSDKVersion;

    private boolean resourceDynamicDownload;

    private IConfLinkHandle confLinkHandle;

    private CLMNotifyHandler clmNotifyHandler;

    public BizSdkConfig setNeedScreenShare(boolean needScreenShare) {
        this.needScreenShare = needScreenShare;
        return this;
    }

    public BizSdkConfig setNeedFeedback(boolean needFeedback) {
        this.needFeedback = needFeedback;
        return this;
    }

    public BizSdkConfig setNeedConfChat(boolean needConfChat) {
        this.needConfChat = needConfChat;
        return this;
    }

    public UiHookListener getUiHookListener() {
        return uiHookListener;
    }

    public BizSdkConfig setUiHookListener(UiHookListener uiHookListener) {
        this.uiHookListener = uiHookListener;
        return this;
    }

    public ApiHookListener getApiHookListener() {
        return apiHookListener;
    }

    public BizSdkConfig setApiHookListener(ApiHookListener apiHookListener) {
        this.apiHookListener = apiHookListener;
        return this;
    }

    public BizSdkConfig setPushApi(PushApi pushApi) {
        this.pushApi = pushApi;
        return this;
    }

    public BizNotificationHandler getBizNotificationHandler() {
        return bizNotificationHandler;
    }

    public BizSdkConfig setBizNotificationHandler(BizNotificationHandler bizNotificationHandler) {
        this.bizNotificationHandler = bizNotificationHandler;
        return this;
    }

    public NetworkChangeObserver getNetWorkChangeHandle() {
        return netWorkChangeHandle;
    }

    public BizSdkConfig setNetWorkChangeHandle(NetworkChangeObserver netWorkChangeHandle) {
        this.netWorkChangeHandle = netWorkChangeHandle;
        return this;
    }

    public BizSdkConfig setReloginWhileLaunchInConfMain(boolean reloginWhileLaunchInConfMain) {
        this.reloginWhileLaunchInConfMain = reloginWhileLaunchInConfMain;
        return this;
    }

    public BizSdkConfig setInMeetingChatStrategy(IInMeetingChatStrategy inMeetingChatStrategy) {
        this.inMeetingChatStrategy = inMeetingChatStrategy;
        return this;
    }

    public BizSdkConfig setPushExternalFrameStrategy(IPushExternalVideoFrameStrategy pushExternalFrameStrategy) {
        this.pushExternalFrameStrategy = pushExternalFrameStrategy;
        return this;
    }

    public BizSdkConfig setUiSDKVersion(String uiSDKVersion) {
        this.uiSDKVersion = uiSDKVersion;
        return this;
    }

    public BizSdkConfig setResourceDynamicDownload(boolean resourceDynamicDownload) {
        this.resourceDynamicDownload = resourceDynamicDownload;
        return this;
    }

    public IConfLinkHandle getConfLinkHandle() {
        return confLinkHandle;
    }

    public BizSdkConfig setConfLinkHandle(IConfLinkHandle confLinkHandle) {
        this.confLinkHandle = confLinkHandle;
        return this;
    }

    public BizSdkConfig setClmNotifyHandler(CLMNotifyHandler clmNotifyHandler) {
        this.clmNotifyHandler = clmNotifyHandler;
        return this;
    }

    @Override
    public String toString() {
        return "BizSdkConfig{uiSDKVersion=" + uiSDKVersion + ", needScreenShare=" + needScreenShare
                + ", needFeedback=" + needFeedback + ", needConfChat=" + needConfChat
                + ", reloginWhileLaunchInConfMain=" + reloginWhileLaunchInConfMain
                + ", resourceDynamicDownload=" + resourceDynamicDownload
                + ", pushApi=" + (pushApi != null) + ", inMeetingChatStrategy=" + (inMeetingChatStrategy != null)
                + ", pushExternalFrameStrategy=" + (pushExternalFrameStrategy != null)
                + ", clmNotifyHandler=" + (clmNotifyHandler != null) + "}";
    }
}
