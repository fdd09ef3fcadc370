/*
 * Collects the settings a host app passes to the SDK: app id, notification handler, server address
 * and port, and many host-supplied handler and strategy objects that other SDK code fetches
 * through the getters. Most setters assign one field and return this, so a config can be built in
 * one chained expression, starting from the constructor that takes an Application. Optional flags
 * are held as nullable Boolean and only turned into a boolean when read, each getter applying its
 * own default when the flag was never set. Server address and port are resolved lazily: an unset
 * address falls back to a site chosen from the public config, and the port string is parsed on
 * each read with a fallback chain ending at 443. clone yields a shallow copy that shares every
 * handler object with the original.
 */
package com.huawei.cloudlink.openapi;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.cloudlink.db.DBConfig;
import com.huawei.cloudlink.openapi.api.CLMConfig;
import com.huawei.cloudlink.openapi.dependency.ICloseCameraStrategy;
import com.huawei.cloudlink.openapi.dependency.account.IAccountEventHandle;
import com.huawei.cloudlink.openapi.dependency.account.IAccountLockedHandle;
import com.huawei.cloudlink.openapi.dependency.account.IAccountOrPasswordErrorHandle;
import com.huawei.cloudlink.openapi.dependency.account.ITokenInvalidHandle;
import com.huawei.cloudlink.openapi.dependency.kickout.IKickOutHandle;
import com.huawei.hwmbiz.BizNotificationHandler;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.IInMeetingChatStrategy;
import com.huawei.hwmbiz.IPushExternalVideoFrameStrategy;
import com.huawei.hwmbiz.contact.dependency.IQueryContactInfoStrategy;
import com.huawei.hwmbiz.dependency.IServerCaHandle;
import com.huawei.hwmbiz.dependency.ISiteTypeStrategy;
import com.huawei.hwmbiz.login.model.LoginSetting;
import com.huawei.hwmbiz.push.PushApi;
import com.huawei.hwmconf.presentation.dependency.IAddAttendeesHandle;
import com.huawei.hwmconf.presentation.dependency.IAnonymousJoinConfDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IConfRouteDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IDeviceStrategyWhenConfAccept;
import com.huawei.hwmconf.presentation.dependency.IHideExternalLabelHandle;
import com.huawei.hwmconf.presentation.dependency.IInMeetingDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IIncomingHandle;
import com.huawei.hwmconf.presentation.dependency.INotificationStrategy;
import com.huawei.hwmconf.presentation.dependency.IQuickFeedbackDialogStrategy;
import com.huawei.hwmconf.presentation.dependency.IRecallDifferenceHandle;
import com.huawei.hwmconf.presentation.dependency.IUiStrategyWhenConfIncoming;
import com.huawei.hwmconf.presentation.dependency.IWatermarkHandle;
import com.huawei.hwmconf.presentation.dependency.inmeeting.IConfTitleBarPopwindowHandle;
import com.huawei.hwmconf.presentation.dependency.menu.IConfMenuHandle;
import com.huawei.hwmconf.presentation.dependency.menu.v2.IParticipantMenuStrategy;
import com.huawei.hwmconf.presentation.dependency.menu.v2.OnMenuItemClickListener;
import com.huawei.hwmconf.presentation.dependency.menu.v2.buildin.toolbar.ToolBarMenuProxy;
import com.huawei.hwmconf.presentation.dependency.share.IShareHandle;
import com.huawei.hwmconf.sdk.dependency.CLMNotifyHandler;
import com.huawei.hwmconf.sdk.dependency.IConfLinkHandle;
import com.huawei.hwmfoundation.depency.ICrashReportHandle;
import com.huawei.hwmfoundation.depency.IFileProvider;
import com.huawei.hwmfoundation.depency.IHuaweiApiClientHandle;
import com.huawei.hwmfoundation.depency.IJavaLoggerHandler;
import com.huawei.hwmfoundation.depency.ILoggerHandle;
import com.huawei.hwmfoundation.depency.IThreadpoolHandle;
import com.huawei.hwmfoundation.hook.annotation.HookUtField;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmlogger.HCLog;

/**
 * Plain mutable holder with no synchronization; every field is written by setters and read by
 * getters, and nothing here guards against concurrent writes.
 */
@OpenSdkClass(name = "OpenSDKConfig")
public class OpenSDKConfig implements Cloneable {
    /**
     * Log tag used only by getServerPortIntValue when a port string fails to parse.
     */
    private static final String TAG = OpenSDKConfig.class.getSimpleName();

    public static final String SDK_VERSION = "9.1.32";

    // 默认端口号
    private static final int DEFAULT_PORT = 443;

    /**
     * Package-private, like most handler fields here, so classes in com.huawei.cloudlink.openapi
     * can read it directly as well as through getAppId.
     */
    @HookUtField(name = "appId")
    String appId;

    @HookUtField(name = "notifyHandler")
    CLMNotifyHandler notifyHandler;

    @HookUtField(name = "clmConfig")
    CLMConfig clmConfig;

    /**
     * Set only by the public constructor and never exposed by a getter; it stays null on an
     * instance made through the private constructor.
     */
    Application application;

    /**
     * Null or empty means "no override"; getServerAddress then picks a site each time it is called
     * instead of returning this field.
     */
    String serverAddress;

    /**
     * Kept as a string for the deprecated setter and getter, and parsed again on every
     * getServerPortIntValue call.
     */
    String serverPort = String.valueOf(DEFAULT_PORT);

    @HookUtField(name = "siteTypeStrategy")
    ISiteTypeStrategy siteTypeStrategy;

    @HookUtField(name = "crashReportHandle")
    ICrashReportHandle crashReportHandle;

    @HookUtField(name = "loggerHandle")
    ILoggerHandle loggerHandle;

    @HookUtField(name = "javaLoggerHandler")
    IJavaLoggerHandler javaLoggerHandler;

    @HookUtField(name = "threadpoolHandle")
    IThreadpoolHandle threadpoolHandle;

    @HookUtField(name = "huaweiApiClientHandle")
    IHuaweiApiClientHandle huaweiApiClientHandle;

    @HookUtField(name = "fileProvider")
    IFileProvider fileProvider;

    @HookUtField(name = "pushApi")
    PushApi pushApi;

    @HookUtField(name = "bizNotificationHandler")
    BizNotificationHandler bizNotificationHandler;

    @HookUtField(name = "shareHandle")
    IShareHandle shareHandle;

    /**
     * Nullable so that "never set" can be told apart from false; isReloginWhileLaunchInConfMain
     * turns null into false.
     */
    Boolean reloginWhileLaunchInConfMain;

    @HookUtField(name = "confRouteDifferenceHandle")
    IConfRouteDifferenceHandle confRouteDifferenceHandle;

    @HookUtField(name = "addAttendeesHandle")
    IAddAttendeesHandle addAttendeesHandle;

    @HookUtField(name = "notificationStrategy")
    INotificationStrategy notificationStrategy;

    @HookUtField(name = "inMeetingDifferenceHandle")
    IInMeetingDifferenceHandle inMeetingDifferenceHandle;

    @HookUtField(name = "queryContactInfoStrategy")
    IQueryContactInfoStrategy queryContactInfoStrategy;

    @HookUtField(name = "watermarkHandle")
    IWatermarkHandle watermarkHandle;

    @HookUtField(name = "kickOutHandle")
    IKickOutHandle kickOutHandle;

    @HookUtField(name = "accountOrPasswordErrorHandle")
    IAccountOrPasswordErrorHandle accountOrPasswordErrorHandle;

    @HookUtField(name = "tokenInvalidHandle")
    ITokenInvalidHandle tokenInvalidHandle;

    @HookUtField(name = "accountLockedHandle")
    IAccountLockedHandle accountLockedHandle;

    @HookUtField(name = "accountEventHandle")
    IAccountEventHandle accountEventHandle;

    @HookUtField(name = "confLinkHandle")
    IConfLinkHandle confLinkHandle;

    @HookUtField(name = "confMenuHandle")
    IConfMenuHandle confMenuHandle;

    @HookUtField(name = "recallDifferenceHandle")
    IRecallDifferenceHandle recallDifferenceHandle;

    @HookUtField(name = "serverCaHandle")
    IServerCaHandle serverCaHandle;

    @HookUtField(name = "confTitlePopwindowHandle")
    IConfTitleBarPopwindowHandle confTitlePopwindowHandle;

    @HookUtField(name = "anonymousJoinConfDifferenceHandle")
    IAnonymousJoinConfDifferenceHandle anonymousJoinConfDifferenceHandle;

    @HookUtField(name = "quickFeedbackDialogStrategy")
    IQuickFeedbackDialogStrategy quickFeedbackDialogStrategy;

    @HookUtField(name = "inComingHandle")
    IIncomingHandle inComingHandle;

    @HookUtField(name = "hideExternalLabelHandle")
    IHideExternalLabelHandle hideExternalLabelHandle;

    /**
     * Defaults to false when unset, via isHideAttendeeHasLeftConf.
     */
    @HookUtField(name = "hideAttendeeHasLeftConf")
    private Boolean hideAttendeeHasLeftConf;

    /**
     * Defaults to true when unset, via isNeedScreenShare, unlike needFeedback which defaults to
     * false.
     */
    @HookUtField(name = "needScreenShare")
    private Boolean needScreenShare;

    /**
     * Defaults to false when unset, via isNeedFeedback.
     */
    @HookUtField(name = "needFeedback")
    private Boolean needFeedback;

    /**
     * Defaults to true when unset, via isNeedConfChat.
     */
    @HookUtField(name = "needConfChat")
    private Boolean needConfChat;

    /**
     * Starts as an empty string rather than null, so getTenantId returns "" until setTenantId is
     * called; setTenantId does not reject null, and passing null replaces this default.
     */
    String tenantId = "";

    @HookUtField(name = "closeCameraStrategy")
    private ICloseCameraStrategy closeCameraStrategy;

    @HookUtField(name = "deviceStrategyWhenConfAccept")
    private IDeviceStrategyWhenConfAccept deviceStrategyWhenConfAccept;

    @HookUtField(name = "uiStrategyWhenConfIncoming")
    private IUiStrategyWhenConfIncoming uiStrategyWhenConfIncoming;

    @HookUtField(name = "toolBarMenuProxy")
    private ToolBarMenuProxy toolBarMenuProxy;

    @HookUtField(name = "participantMenuStrategy")
    private IParticipantMenuStrategy participantMenuStrategy;

    @HookUtField(name = "onMenuItemClickListener")
    private OnMenuItemClickListener onMenuItemClickListener;

    /**
     * Unlike the other Boolean flags, no default is applied on read: isHighResolutionFirst hands
     * back this Boolean as it is, null included.
     */
    @HookUtField(name = "highResolutionFirst")
    private Boolean highResolutionFirst;

    /**
     * Defaults to false when unset, via isResourceDynamicDownload.
     */
    @HookUtField(name = "isResourceDynamicDownload")
    private Boolean isResourceDynamicDownload;

    @HookUtField(name = "pushExternalVideoFrameStrategy")
    private IPushExternalVideoFrameStrategy pushExternalVideoFrameStrategy;

    @HookUtField(name = "inMeetingChatStrategy")
    private IInMeetingChatStrategy inMeetingChatStrategy;

    /**
     * Defaults to true when unset, via isInitOnAppStart; its setter returns void, so it cannot sit
     * in the middle of a setter chain.
     */
    @HookUtField(name = "initOnAppStart")
    Boolean initOnAppStart;

    /**
     * Leaves application null and skips the DBConfig registration done by the public constructor;
     * reachable only from inside this class.
     */
    private OpenSDKConfig() {
    }

    /**
     * Besides keeping the Application, hands it to DBConfig at construction time, so building a
     * config has an effect outside this object even before any setter runs.
     */
    public OpenSDKConfig(Application application) {
        this.application = application;
        // Runs before any setter can be called on the new instance, so DBConfig already has the
        // Application by the time the caller starts chaining.
        DBConfig.setApplication(application);
    }

    /**
     * Object.clone copies field by field: handler, strategy and listener references are shared
     * with the original, while Boolean and String fields are immutable, so reassigning them on the
     * copy leaves the original untouched.
     */
    @Override
    public OpenSDKConfig clone() throws CloneNotSupportedException {
        // Since the class implements Cloneable, super.clone() does not throw
        // CloneNotSupportedException here, although the signature still declares it.
        return (OpenSDKConfig) super.clone();
    }

    /**
     * No validation; null or empty ids are stored as given and returned unchanged by getAppId.
     */
    public OpenSDKConfig setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    /**
     * The handler is stored as given; getNotifyHandler returns this same reference, so the SDK
     * keeps calling the caller's object rather than a copy.
     */
    public OpenSDKConfig setNotifyHandler(CLMNotifyHandler notityHandle) {
        this.notifyHandler = notityHandle;
        return this;
    }

    public OpenSDKConfig setClmConfig(CLMConfig clmConfig) {
        this.clmConfig = clmConfig;
        return this;
    }

    /**
     * 设置服务器地址
     *
     * @param serverAddress 服务器地址，
     */
    @Deprecated
    public OpenSDKConfig setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
        return this;
    }

    /**
     * 设置服务器端口
     *
     * @param serverPort 服务器端口
     */
    @Deprecated
    public OpenSDKConfig setServerPort(String serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    /**
     * 获取 站点类型策略
     */
    public ISiteTypeStrategy getSiteTypeStrategy() {
        return siteTypeStrategy;
    }

    /**
     * 设置 站点类型策略
     */
    public OpenSDKConfig setSiteTypeStrategy(ISiteTypeStrategy siteTypeStrategy) {
        this.siteTypeStrategy = siteTypeStrategy;
        return this;
    }

    /**
     * 设置崩溃处理
     *
     * @param crashReportHandle ICrashReportHandle
     */
    public OpenSDKConfig setCrashReportHandle(ICrashReportHandle crashReportHandle) {
        this.crashReportHandle = crashReportHandle;
        return this;
    }

    /**
     * 设置Logger处理
     *
     * @param loggerHandle ILoggerHandle
     */
    public OpenSDKConfig setLoggerHandle(ILoggerHandle loggerHandle) {
        this.loggerHandle = loggerHandle;
        return this;
    }

    public ILoggerHandle getLoggerHandle() {
        return loggerHandle;
    }

    public OpenSDKConfig setThreadpoolHandle(IThreadpoolHandle threadpoolHandle) {
        this.threadpoolHandle = threadpoolHandle;
        return this;
    }

    public OpenSDKConfig setHuaweiApiClientHandle(IHuaweiApiClientHandle huaweiApiClientHandle) {
        this.huaweiApiClientHandle = huaweiApiClientHandle;
        return this;
    }

    public OpenSDKConfig setFileProvider(IFileProvider fileProvider) {
        this.fileProvider = fileProvider;
        return this;
    }

    /**
     *  设置PushApi接口
     */
    public OpenSDKConfig setPushApi(PushApi pushApi) {
        this.pushApi = pushApi;
        return this;
    }

    /**
     * 设置IShareHandle接口
     */
    public OpenSDKConfig setShareHandle(IShareHandle shareHandle) {
        this.shareHandle = shareHandle;
        return this;
    }

    /**
     * 在会议结束后，从主界面进会时，是否重新登录 默认为false
     */
    public OpenSDKConfig setReloginWhileLaunchInConfMain(boolean reloginWhileLaunchInConfMain) {
        // Autoboxed into the Boolean field, so after this call the field is never null again and
        // the false default in isReloginWhileLaunchInConfMain no longer applies.
        this.reloginWhileLaunchInConfMain = reloginWhileLaunchInConfMain;
        return this;
    }

    /**
     * interface IConfRouteDifferenceHandle
     */
    public OpenSDKConfig setConfRouteDifferenceHandle(IConfRouteDifferenceHandle confRouteDifferenceHandle) {
        this.confRouteDifferenceHandle = confRouteDifferenceHandle;
        return this;
    }

    /**
     * 入会页添加与会者操作处理
     */
    public OpenSDKConfig setAddAttendeesHandle(IAddAttendeesHandle addAttendees) {
        this.addAttendeesHandle = addAttendees;
        return this;
    }

    /**
     * 通知栏策略处理
     */
    public OpenSDKConfig setNotificationStrategy(INotificationStrategy notificationStrategy) {
        this.notificationStrategy = notificationStrategy;
        return this;
    }

    /**
     * 会中相关定制回调函数
     */
    public OpenSDKConfig setInMeetingDifferenceHandle(IInMeetingDifferenceHandle inMeetingDifferenceHandle) {
        this.inMeetingDifferenceHandle = inMeetingDifferenceHandle;
        return this;
    }

    /**
     * 匿名入会相关差异函数处理
     */
    public OpenSDKConfig setAnonymousJoinConfDifferenceHandle(IAnonymousJoinConfDifferenceHandle anonymousJoinConfDifferenceHandle) {
        this.anonymousJoinConfDifferenceHandle = anonymousJoinConfDifferenceHandle;
        return this;
    }

    /**
     * 结束会议反馈弹窗相关策略处理
     */
    public OpenSDKConfig setQuickFeedbackDialogStrategy(IQuickFeedbackDialogStrategy quickFeedbackDialogStrategy) {
        this.quickFeedbackDialogStrategy = quickFeedbackDialogStrategy;
        return this;
    }

    /**
     * 设置查询collaboration用户信息的策略
     *
     * @param queryContactInfoStrategy IQueryContactInfoStrategy
     */
    public OpenSDKConfig setQueryContactInfoStrategy(IQueryContactInfoStrategy queryContactInfoStrategy) {
        this.queryContactInfoStrategy = queryContactInfoStrategy;
        return this;
    }

    /**
     * 设置水印处理
     *
     * @param watermarkHandle IWatermarkHandle
     */
    public OpenSDKConfig setWatermarkHandle(IWatermarkHandle watermarkHandle) {
        this.watermarkHandle = watermarkHandle;
        return this;
    }

    /**
     * 获取共享处理句柄
     */
    public IShareHandle getShareHandle() {
        return shareHandle;
    }

    public PushApi getPushApi() {
        return pushApi;
    }

    public String getServerAddress() {
        // TextUtils.isEmpty counts both null and "" as empty; a whitespace-only address such as "
        // " is not empty and is returned as it is.
        if (!TextUtils.isEmpty(serverAddress)) {
            return serverAddress;
        } else {
            // Evaluated on every call and never cached, so a later change in what isChinaSite
            // reports changes the address returned next time; for example, with no override set
            // and isChinaSite true, the result is LoginSetting.getChineseSite().
            return (HWMBizSdk.getPublicConfigApi().isChinaSite() ? LoginSetting.getChineseSite() : LoginSetting.getInternationalSite());
        }
    }

    /**
     * 获取服务器端口（已废弃，见 getServerPortIntValue）
     */
    @Deprecated
    public String getServerPort() {
        // Returns the raw string, which may be null or non-numeric; callers that need a number
        // should use getServerPortIntValue, which handles those cases.
        return serverPort;
    }

    /**
     * 获取服务器端口号int值
     */
    public int getServerPortIntValue() {
        // Fallback chain: the configured string, then the DBConfig default, then 443. For example
        // "8443" gives 8443; "abc" logs and tries the DBConfig default, and if that also fails,
        // 443 is returned. No range check is made, so "0" or "70000" come back unchanged.
        int port = DEFAULT_PORT;
        try {
            // Integer.valueOf does not trim, so " 443" fails here just as null or "abc" does;
            // every such failure surfaces as NumberFormatException and takes the fallback branch.
            port = Integer.valueOf(this.serverPort);
        } catch (NumberFormatException e) {
            HCLog.i(TAG, "NumberFormatException with serverPort : " + this.serverPort);
            try {
                // Reached only when the configured string did not parse; if this parse also fails,
                // port keeps its initial DEFAULT_PORT value.
                port = Integer.valueOf(DBConfig.Default.getServerPort());
            } catch (NumberFormatException ex) {
                // The DBConfig default is fetched a second time just for this log message.
                HCLog.i(TAG, "NumberFormatException with DBConfig.Default.getServerPort() : " + DBConfig.Default.getServerPort());
            }
        }
        return port;
    }


    public ICrashReportHandle getCrashReportHandle() {
        return crashReportHandle;
    }

    public boolean isReloginWhileLaunchInConfMain() {
        // Never-set means false; an explicit true or false from the setter is returned as stored.
        return reloginWhileLaunchInConfMain == null ? false : reloginWhileLaunchInConfMain;
    }

    /**
     * get the notify handler.
     */
    public CLMNotifyHandler getNotifyHandler() {
        return notifyHandler;
    }

    public IConfRouteDifferenceHandle getConfRouteDifferenceHandle() {
        return confRouteDifferenceHandle;
    }

    public IAddAttendeesHandle getAddAttendeesHandle() {
        return addAttendeesHandle;
    }

    public INotificationStrategy getNotificationStrategy() {
        return notificationStrategy;
    }

    public IInMeetingDifferenceHandle getInMeetingDifferenceHandle() {
        return inMeetingDifferenceHandle;
    }

    public IAnonymousJoinConfDifferenceHandle getAnonymousJoinConfDifferenceHandle() {
        return anonymousJoinConfDifferenceHandle;
    }

    public IQuickFeedbackDialogStrategy getQuickFeedbackDialogStrategy() {
        return quickFeedbackDialogStrategy;
    }

    public IQueryContactInfoStrategy getQueryContactInfoStrategy() {
        return queryContactInfoStrategy;
    }

    public IWatermarkHandle getWatermarkHandle() {
        return watermarkHandle;
    }

    public IJavaLoggerHandler getJavaLoggerHandler() {
        return javaLoggerHandler;
    }

    public OpenSDKConfig setJavaLoggerHandler(IJavaLoggerHandler javaLoggerHandler) {
        this.javaLoggerHandler = javaLoggerHandler;
        return this;
    }

    public IKickOutHandle getKickOutHandle() {
        return kickOutHandle;
    }

    public OpenSDKConfig setKickOutHandle(IKickOutHandle kickOutHandle) {
        this.kickOutHandle = kickOutHandle;
        return this;
    }

    public IConfLinkHandle getConfLinkHandle() {
        return confLinkHandle;
    }

    /**
     * 设置IConfLinkHandle接口
     *
     * @param confLinkHandle 接口
     * @return OpenSDKConfig
     */
    @Deprecated
    public OpenSDKConfig setConfLinkHandle(IConfLinkHandle confLinkHandle) {
        // Still stores and returns the handler like the other setters; being deprecated does not
        // change its behaviour here.
        this.confLinkHandle = confLinkHandle;
        return this;
    }

    public BizNotificationHandler getBizNotificationHandler() {
        return bizNotificationHandler;
    }

    public OpenSDKConfig setBizNotificationHandler(BizNotificationHandler bizNotificationHandler) {
        this.bizNotificationHandler = bizNotificationHandler;
        return this;
    }

    public boolean isNeedFeedback() {
        // Unset means false, so feedback stays off unless the host calls setNeedFeedback(true).
        return needFeedback == null ? false : needFeedback;
    }

    public OpenSDKConfig setNeedFeedback(boolean needFeedback) {
        this.needFeedback = needFeedback;
        return this;
    }

    public boolean isNeedConfChat() {
        // Unset means true, so conference chat stays on unless the host calls
        // setNeedConfChat(false).
        return needConfChat == null ? true : needConfChat;
    }

    public OpenSDKConfig setNeedConfChat(boolean needConfChat) {
        this.needConfChat = needConfChat;
        return this;
    }

    public boolean isInitOnAppStart() {
        // Unset means true; only an explicit setInitOnAppStart(false) makes this return false.
        return initOnAppStart == null ? true : initOnAppStart;
    }

    public void setInitOnAppStart(boolean initOnAppStart) {
        this.initOnAppStart = initOnAppStart;
    }

    public boolean isNeedScreenShare() {
        // Unset means true, matching needConfChat and the opposite of needFeedback.
        return needScreenShare == null ? true : needScreenShare;
    }

    public OpenSDKConfig setNeedScreenShare(boolean needScreenShare) {
        this.needScreenShare = needScreenShare;
        return this;
    }

    public IConfMenuHandle getConfMenuHandle() {
        return confMenuHandle;
    }

    public OpenSDKConfig setConfMenuHandle(IConfMenuHandle confMenuHandle) {
        this.confMenuHandle = confMenuHandle;
        return this;
    }

    /**
     * 设置IRecallDifferenceHandle接口
     *
     * @param recallDifferenceHandle 会议撤回或提前等处理
     * @return OpenSDKConfig
     */
    public OpenSDKConfig setRecallDifferenceHandle(IRecallDifferenceHandle recallDifferenceHandle) {
        this.recallDifferenceHandle = recallDifferenceHandle;
        return this;
    }

    /**
     * 获取IRecallDifferenceHandle接口
     *
     * @return IRecallDifferenceHandle
     */
    public IRecallDifferenceHandle getRecallDifferenceHandle() {
        return recallDifferenceHandle;
    }

    /**
     * 设置IServerCaHandle接口
     *
     * @param serverCaHandle 服务CA证书处理
     * @return OpenSDKConfig
     */
    public OpenSDKConfig setServerCaHandle(IServerCaHandle serverCaHandle) {
        this.serverCaHandle = serverCaHandle;
        return this;
    }

    public IServerCaHandle getServerCaHandle() {
        return serverCaHandle;
    }

    /**
     * 获取账号、密码错误自定义处理
     *
     * @return 账号、密码错误自定义处理
     */
    @Deprecated
    public IAccountOrPasswordErrorHandle getAccountOrPasswordErrorHandle() {
        return accountOrPasswordErrorHandle;
    }

    /**
     * 设置账号、密码错误自定义处理
     *
     * @param accountOrPasswordErrorHandle 账号、密码错误自定义处理
     * @return OpenSDKConfig
     */
    @Deprecated
    public OpenSDKConfig setAccountOrPasswordErrorHandle(IAccountOrPasswordErrorHandle accountOrPasswordErrorHandle) {
        // Deprecated like its getter, but the handler is still stored and can still be read back
        // through getAccountOrPasswordErrorHandle.
        this.accountOrPasswordErrorHandle = accountOrPasswordErrorHandle;
        return this;
    }

    /**
     * 获取登录失效自定义处理
     *
     * @return 登录失效自定义处理
     */
    @Deprecated
    public ITokenInvalidHandle getTokenInvalidHandle() {
        return tokenInvalidHandle;
    }

    /**
     * 设置登录失效自定义处理
     *
     * @param tokenInvalidHandle 登录失效自定义处理
     * @return OpenSDKConfig
     */
    @Deprecated
    public OpenSDKConfig setTokenInvalidHandle(ITokenInvalidHandle tokenInvalidHandle) {
        // Same pattern as the other deprecated account setters: a plain assignment that returns
        // this for chaining.
        this.tokenInvalidHandle = tokenInvalidHandle;
        return this;
    }

    /**
     * 获取登录账号锁定自定义处理
     *
     * @return 获取登录账号锁定自定义处理
     */
    @Deprecated
    public IAccountLockedHandle getAccountLockedHandle() {
        return accountLockedHandle;
    }

    /**
     * 设置登录账号锁定自定义处理
     *
     * @param accountLockedHandle 登录账号锁定自定义处理
     * @return OpenSDKConfig
     */
    @Deprecated
    public OpenSDKConfig setAccountLockedHandle(IAccountLockedHandle accountLockedHandle) {
        // Stored the same way as the other deprecated account handlers.
        this.accountLockedHandle = accountLockedHandle;
        return this;
    }

    /**
     * 获取账户事件处理
     *
     * @return 账户事件处理接口
     */
    public IAccountEventHandle getAccountEventHandle() {
        return accountEventHandle;
    }

    /**
     * 设置账户事件处理接口
     *
     * @param accountEventHandle 账户事件处理接口
     * @return OpenSDKConfig
     */
    public OpenSDKConfig setAccountEventHandle(IAccountEventHandle accountEventHandle) {
        // Not deprecated, unlike the three separate account handler setters above; each of the
        // four keeps its own field, and setting this one does not clear the others.
        this.accountEventHandle = accountEventHandle;
        return this;
    }


    public IHideExternalLabelHandle getHideExternalLabelHandle() {
        return hideExternalLabelHandle;
    }

    public OpenSDKConfig setHideExternalLabelHandle(IHideExternalLabelHandle hideExternalLabelHandle) {
        this.hideExternalLabelHandle = hideExternalLabelHandle;
        return this;
    }

    public IIncomingHandle getInComingHandle() {
        return inComingHandle;
    }

    /**
     * 来电处理，如匿名呼入等
     *
     * @param inComingHandle 来电
     */
    public OpenSDKConfig setInComingHandle(IIncomingHandle inComingHandle) {
        this.inComingHandle = inComingHandle;
        return this;
    }

    /**
     * 设置IConfTitleBarPopwindowHandle接口
     *
     * @param confTitlePopwindowHandle 标题栏弹出默认处理
     * @return OpenSDKConfig
     */
    public OpenSDKConfig setConfTitlePopwindowHandle(IConfTitleBarPopwindowHandle confTitlePopwindowHandle) {
        this.confTitlePopwindowHandle = confTitlePopwindowHandle;
        return this;
    }

    public IConfTitleBarPopwindowHandle getConfTitlePopwindowHandle() {
        return confTitlePopwindowHandle;
    }


    /**
     * 设置默认TenantId
     *
     * @param tenantId TenantId
     */
    public OpenSDKConfig setTenantId(String tenantId) {
        // Replaces the empty-string default; null is stored as given.
        this.tenantId = tenantId;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public String getTenantId() {
        return tenantId;
    }

    public boolean isHideAttendeeHasLeftConf() {
        // Unset means false, so attendees who left stay visible unless the host opts in.
        return hideAttendeeHasLeftConf == null ? false : hideAttendeeHasLeftConf;
    }

    public OpenSDKConfig setHideAttendeeHasLeftConf(boolean hideAttendeeHasLeftConf) {
        this.hideAttendeeHasLeftConf = hideAttendeeHasLeftConf;
        return this;
    }

    public ICloseCameraStrategy getCloseCameraStrategy() {
        return closeCameraStrategy;
    }

    public OpenSDKConfig setCloseCameraStrategy(ICloseCameraStrategy closeCameraStrategy) {
        this.closeCameraStrategy = closeCameraStrategy;
        return this;
    }

    /**
     * 获取toolbar定制相关策略
     */
    public ToolBarMenuProxy getToolBarMenuProxy() {
        return this.toolBarMenuProxy;
    }

    /**
     * 设置toolbar定制相关策略
     */
    public OpenSDKConfig setToolBarMenuProxy(ToolBarMenuProxy toolBarMenuProxy) {
        this.toolBarMenuProxy = toolBarMenuProxy;
        return this;
    }

    /**
     * 获取参会者列表点击更多弹出菜单列表中显示优先级策略
     */
    public IParticipantMenuStrategy getParticipantMenuStrategy() {
        return participantMenuStrategy;
    }

    /**
     * 设置参会者列表点击更多弹出菜单列表中显示优先级策略
     */
    public OpenSDKConfig setParticipantMenuStrategy(IParticipantMenuStrategy participantMenuStrategy) {
        this.participantMenuStrategy = participantMenuStrategy;
        return this;
    }


    /**
     * 获取菜单点击处理回调
     */
    public OnMenuItemClickListener getOnMenuItemClickListener() {
        return onMenuItemClickListener;
    }

    public OpenSDKConfig setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
        return this;
    }

    /**
     * 获取会议接入时对mic与camera状态的策略
     */
    public IDeviceStrategyWhenConfAccept getDeviceStrategyWhenConfAccept() {
        return deviceStrategyWhenConfAccept;
    }

    public OpenSDKConfig setDeviceStrategyWhenConfAccept(IDeviceStrategyWhenConfAccept deviceStrategyWhenConfAccept) {
        this.deviceStrategyWhenConfAccept = deviceStrategyWhenConfAccept;
        return this;
    }

    /**
     * 获取被呼叫时消息提示显示策略
     */
    public IUiStrategyWhenConfIncoming getUiStrategyWhenConfIncoming() {
        return uiStrategyWhenConfIncoming;
    }

    public OpenSDKConfig setUiStrategyWhenConfIncoming(IUiStrategyWhenConfIncoming uiStrategyWhenConfIncoming) {
        this.uiStrategyWhenConfIncoming = uiStrategyWhenConfIncoming;
        return this;
    }

    /**
     * 标清下双流窗口画面是否优先使用高清
     *
     * @param isHighResolutionFirst true：优先高清；false：优先标清
     */
    public OpenSDKConfig setHighResolutionFirst(boolean isHighResolutionFirst) {
        // The primitive argument is autoboxed, so after this call isHighResolutionFirst no longer
        // returns null.
        this.highResolutionFirst = isHighResolutionFirst;
        return this;
    }

    public Boolean isHighResolutionFirst() {
        // May return null when setHighResolutionFirst was never called; a caller that unboxes the
        // result directly must check for null first.
        return highResolutionFirst;
    }

    public boolean isResourceDynamicDownload() {
        // Unset means false; dynamic resource download is on only after
        // setResourceDynamicDownload(true).
        return isResourceDynamicDownload == null ? false : isResourceDynamicDownload;
    }

    /**
     * 是否开启资源动态加载，默认不开启
     *
     * @param isResourceDynamicDownload 是否开启资源动态加载
     */
    public void setResourceDynamicDownload(boolean isResourceDynamicDownload) {
        // Returns void like setInitOnAppStart, so it ends a setter chain instead of extending it.
        this.isResourceDynamicDownload = isResourceDynamicDownload;
    }

    public IPushExternalVideoFrameStrategy getPushExternalVideoFrameStrategy() {
        return pushExternalVideoFrameStrategy;
    }

    /**
     * 设置推送外部视频
     */
    public OpenSDKConfig setPushExternalVideoFrameStrategy(IPushExternalVideoFrameStrategy pushExternalVideoFrameStrategy) {
        this.pushExternalVideoFrameStrategy = pushExternalVideoFrameStrategy;
        return this;
    }

    public IInMeetingChatStrategy getInMeetingChatStrategy() {
        return inMeetingChatStrategy;
    }

    /**
     * 设置会中聊天安全策略
     */
    public OpenSDKConfig setInMeetingChatStrategy(IInMeetingChatStrategy inMeetingChatStrategy) {
        this.inMeetingChatStrategy = inMeetingChatStrategy;
        return this;
    }

    /**
     * Declared after the methods but follows the same nullable-flag pattern as the other Boolean
     * fields; null reads as false.
     */
    private Boolean isSupportQrShare;

    public boolean isSupportQrShare() {
        // Unset means false, so QR sharing is off unless setSupportQrShare(true) is called.
        return isSupportQrShare == null ? false : isSupportQrShare;
    }

    /**
     * Autoboxes into the field, so once called the false default in isSupportQrShare no longer
     * applies.
     */
    public OpenSDKConfig setSupportQrShare(boolean supportQrShare) {
        this.isSupportQrShare = supportQrShare;
        return this;
    }
}
