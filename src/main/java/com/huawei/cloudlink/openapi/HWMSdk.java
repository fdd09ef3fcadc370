/*
 * Sets up the conference SDK once per process from a caller-supplied OpenSDKConfig. init builds
 * the logger handles, starts the foundation layer, the native SDK and the business SDK, passes UI
 * handles and strategies into ConfUI, registers observers, receivers and lifecycle callbacks, and
 * creates the notification channels. The config, the application and the tracking helper are kept
 * in static fields that getSdkConfig, getApplicationContext and setServerConfig read, so init must
 * run before them. uninit leaves any connected call or conference and can kill the process once
 * that finishes. A delayed background task records which annotated config fields the caller set.
 */
package com.huawei.cloudlink.openapi;

import android.annotation.SuppressLint;
import android.app.Application;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import com.huawei.cloudlink.ApplicationObserver;
import com.huawei.cloudlink.bridge.ActivityLifecycleTracker;
import com.huawei.cloudlink.bridge.ApiUtListener;
import com.huawei.cloudlink.bridge.EventbusHandle;
import com.huawei.cloudlink.bridge.FileProviderAdapter;
import com.huawei.cloudlink.bridge.CallEndNotifyCallback;
import com.huawei.cloudlink.bridge.ConfEndedNotifyCallback;
import com.huawei.cloudlink.bridge.MeetingInfoChangedCallback;
import com.huawei.cloudlink.bridge.SdkNotifyHandler;
import com.huawei.cloudlink.bridge.LoggerHandlerImpl;
import com.huawei.cloudlink.bridge.DefaultLoggerHandle;
import com.huawei.cloudlink.bridge.NetworkChangeListener;
import com.huawei.cloudlink.bridge.PermissionHandleImpl;
import com.huawei.cloudlink.bridge.ThreadpoolHandleImpl;
import com.huawei.cloudlink.bridge.UserTrackHelper;
import com.huawei.cloudlink.bridge.PageTrackListener;
import com.huawei.cloudlink.openapi.api.ApiFactory2;
import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.impl.CloudLinkOpenApiImpl;
import com.huawei.cloudlink.openapi.dependency.ScreenShareNotificationHandler;
import com.huawei.cloudlink.openapi.dependency.kickout.KickOutDefaultHandle;
import com.huawei.cloudlink.permission.R;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.cloudlink.tup.TupHelper;
import com.huawei.cloudlink.tup.TupManager;
import com.huawei.hwmbiz.BizCallListener;
import com.huawei.hwmbiz.BizConfMrgListener;
import com.huawei.hwmbiz.BizConfStateListener;
import com.huawei.hwmbiz.BizSdkConfig;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.dynamicmodel.USGDynamicModelEnum;
import com.huawei.hwmbiz.impl.BizOpenApiImpl;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmcommonui.utils.NotifyUtil;
import com.huawei.hwmconf.presentation.ConfUI;
import com.huawei.hwmconf.presentation.presenter.CallObserverV2;
import com.huawei.hwmconf.presentation.presenter.ConfCtrlObserver;
import com.huawei.hwmconf.presentation.presenter.ConfMgrObserver;
import com.huawei.hwmconf.presentation.presenter.ConfShareObserver;
import com.huawei.hwmconf.presentation.presenter.ConfStateObserver;
import com.huawei.hwmconf.presentation.presenter.DeviceObserver;
import com.huawei.hwmconf.presentation.presenter.ShareObserver;
import com.huawei.hwmconf.presentation.receiver.PhoneStatReceiver;
import com.huawei.hwmconf.presentation.util.ForegroundServiceUtil;
import com.huawei.hwmconf.sdk.ScreenShareManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.depency.IJavaLoggerHandler;
import com.huawei.hwmfoundation.depency.ILoggerHandle;
import com.huawei.hwmfoundation.foregroundservice.HCFgService;
import com.huawei.hwmfoundation.foregroundservice.HCNotificationMgr;
import com.huawei.hwmfoundation.foregroundservice.HWForegroundServiceManager;
import com.huawei.hwmfoundation.hook.annotation.HookUtField;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmfoundation.utils.AssertUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.route.RouterMap;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.LogLevel;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.param.LogParam;
import com.huawei.hwmsdk.model.result.AndroidAppInfoParamPrivate;
import com.huawei.hwrouter.audiorouter.HWAudioManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * Static-only entry point: every member is static, and all state lives in the fields below for the
 * life of the process.
 */
@OpenSdkClass(name = "HWMSdk")
public class HWMSdk {

    private static final String TAG = "HWMSdk";

    /**
     * Android's Instrumentation invokes Application.onCreate through a method of this name, so its
     * presence on the call stack shows that init is running inside onCreate.
     */
    private static final String APPLICATION_ON_CREATE_TAG = "callApplicationOnCreate";

    /**
     * Set by init and returned by getSdkConfig; it stays null until init has passed its thread
     * checks, which is why setServerConfig tests it for null.
     */
    static OpenSDKConfig sSdkConfig;

    /**
     * getApplicationContext dereferences this without a check, so calling it before init throws a
     * NullPointerException.
     */
    static Application sApplication;

    /**
     * Shared tracking helper: the foundation layer and the page, API and network listeners built
     * in initBizSdk all receive this same instance, so it must be assigned before initFoundation
     * and initBizSdk run.
     */
    static UserTrackHelper utHandle;

    /**
     * Guards against repeated init; it is set only after the thread checks pass, so a call that
     * throws there can be retried.
     */
    private static boolean isInited = false;


    /**
     * Synchronized, so concurrent callers run one at a time, and the isInited flag makes every
     * call after the first successful one return at once. Logger handles default to built-in
     * implementations when the config leaves them null. Foundation is started before the thread
     * checks, the native SDK before the business SDK, and the UI handles are injected before the
     * notification channels read ConfUI's channel strategy.
     */
    @SuppressLint("IfLackElseCheck")
    public static synchronized void init(@NonNull Application application, OpenSDKConfig openSDKConfig) {
        // A second call is ignored even if it passes a different config; the first config stays in
        // effect.
        if (isInited) {
            return;
        }

        // A null logger handle in the config is replaced by a default one bound to the
        // application, and its log path then feeds the default Java logger below.
        ILoggerHandle loggerHandle;
        if (openSDKConfig.getLoggerHandle() == null) {
            loggerHandle = new DefaultLoggerHandle(application);
        } else {
            loggerHandle = openSDKConfig.getLoggerHandle();
        }

        // The default Java logger writes to the same path as the native logger handle, so both
        // logs end up in one folder.
        IJavaLoggerHandler javaLoggerHandler;
        if (openSDKConfig.getJavaLoggerHandler() == null) {
            javaLoggerHandler = new LoggerHandlerImpl(loggerHandle.getLogPath());
        } else {
            javaLoggerHandler = openSDKConfig.getJavaLoggerHandler();
        }

        // The app and tenant ids go onto the tracking helper first, because initFoundation hands
        // this helper to Foundation.init.
        utHandle = UserTrackHelper.getInstance(application);
        utHandle.setAppId(openSDKConfig.getAppId());
        utHandle.setTenantId(openSDKConfig.getTenantId());

        // Runs before the checks below, so a rejected call still leaves the foundation layer
        // initialized while isInited stays false.
        initFoundation(application, openSDKConfig, loggerHandle, javaLoggerHandler);
        if (openSDKConfig.isInitOnAppStart()) {
            // The thread and onCreate checks are enforced only when the config asks for init on
            // app start; otherwise init may run from any thread or caller.
            if (Thread.currentThread() != Looper.getMainLooper().getThread()) {
                HCLog.e(TAG, "HWMSdk.init must be called in Main Thread \n " + Log.getStackTraceString(new Throwable()));
                throw new IllegalStateException("HWMSdk.init must be called in Main Thread");
            }

            // For example, calling init from an Activity's onCreate has no callApplicationOnCreate
            // frame on the stack, so it throws here.
            if (!isCalledFromApplicationOnCreate()) {
                HCLog.e(TAG, "HWMSdk.init must be called in Application's onCreate \n " + Log.getStackTraceString(new Throwable()));
                throw new IllegalStateException("HWMSdk.init must be called in Application's onCreate");
            }
        }

        // Static state is published only after the checks, so getSdkConfig returns null for any
        // call that threw above.
        isInited = true;
        sApplication = application;
        sSdkConfig = openSDKConfig;
        //避免主线程耗时 打印埋点需延时
        OpenSDKConfig cloneSdkConfig = null;
        // The snapshot is taken before the default camera strategy and kick-out handle are filled
        // in on sSdkConfig below. If cloning fails it stays null, and the delayed reporting then
        // logs and skips.
        try {
            cloneSdkConfig = sSdkConfig.clone();
        } catch (CloneNotSupportedException e) {
            HCLog.e(TAG, "OpenSDKConfig clone failed");
        }

        // 摄像机控制权限处理对象
        if (null == sSdkConfig.getCloseCameraStrategy()) {
            // Default strategy whose lambda always returns true, used when the caller supplies
            // none.
            sSdkConfig.setCloseCameraStrategy(() -> true);
        }

        TupHelper.getInstance().init(application);
        // Reads the caller's object, but openSDKConfig and sSdkConfig are the same reference, so
        // the default is stored on the shared config.
        if (openSDKConfig.getKickOutHandle() == null) {
            sSdkConfig.setKickOutHandle(new KickOutDefaultHandle());
        }

        // These flags are set before initSdk and initBizSdk, which start the native and business
        // layers.
        TupConfig.setNeedScreenShare(openSDKConfig.isNeedScreenShare());
        TupConfig.setNeedConfChat(openSDKConfig.isNeedConfChat());
        // initSdk reads Foundation.getLogger(), so it depends on initFoundation having already
        // run.
        initSdk(application, openSDKConfig);
        ConfUI.setHideAttendeeHasLeftConf(openSDKConfig.isHideAttendeeHasLeftConf());
        ConfUI.setSupportQrShare(openSDKConfig.isSupportQrShare());
        // The business SDK is started after the native SDK, whose notify callbacks initSdk has
        // already registered.
        initBizSdk(application, openSDKConfig);

        EventbusHandle eventbusHandle = new EventbusHandle();
        eventbusHandle.registerEventBus();
        RouterMap.getInstance().init(sApplication);
        // Observes foreground and background transitions of the whole process rather than of a
        // single activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new ApplicationObserver());
        registerPhoneStatReceiver();
        initObserver();
        TupConfig.setScreenShareNotificationHandle(new ScreenShareNotificationHandler());
        ConfUI.setConfTitlePopwindowHandle(openSDKConfig.getConfTitlePopwindowHandle());
        // Each activity created from this point on is tracked; activities created before init are
        // not reported to this tracker.
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        // Must precede the channel setup below, which reads ConfUI.getNotificationChanelStrategy()
        // for channel names and ids.
        injectConfUIHandle(openSDKConfig);
        ConfUI.initShowHideFloatWindowHandle();
        Login.setApplication(application);
        // The same CA handle was used by initSdk to copy the certificate file; here it is also
        // given to the login layer.
        if (openSDKConfig.getServerCaHandle() != null) {
            Login.setServerCaHandle(openSDKConfig.getServerCaHandle());
        }
        if (openSDKConfig.getSiteTypeStrategy() != null) {
            Login.setSiteType(openSDKConfig.getSiteTypeStrategy().getSiteType());
        }

        // The notification manager and the foreground service get the same channel name,
        // description and id, so both post to one channel.
        HCNotificationMgr.init(Utils.getApp(),
                ConfUI.getNotificationChanelStrategy().buildChannelName(),
                Utils.getResContext().getString(R.string.hwmconf_notification_channel_normal),
                ConfUI.getNotificationChanelStrategy().buildChannelId(), NotifyUtil.cloudlinkChannelIdNormal);

        HCFgService.init(application,
                ConfUI.getNotificationChanelStrategy().buildChannelName(),
                Utils.getResContext().getString(R.string.hwmconf_notification_channel_normal),
                ConfUI.getNotificationChanelStrategy().buildChannelId(), NotifyUtil.cloudlinkChannelIdNormal);

        // Called only for its side effect of creating the toast builder singleton on the main
        // thread during init.
        ToastBuilder.getInstance();
        // Reports the pre-default snapshot, so fields the SDK fills in itself are not counted as
        // caller settings.
        addOpenSdkConfigUt(cloneSdkConfig);

    }

    /**
     * 打点初始化参数
     * @param sdkConfig OpenSdK初始化配置参数
     */
    private static void addOpenSdkConfigUt(OpenSDKConfig sdkConfig) {
        // Runs on the foundation thread pool, so the reflection and reporting below never block
        // the caller's thread.
        Foundation.getThreadHandle().start(() -> {
            // 延时打印执行，避免影响sdk初始化
            try {
                // The one-second pause lets init finish first; if interrupted, the sleep ends
                // early and reporting still proceeds.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                HCLog.e(TAG, "Thread.sleep Interrupted");
            }
            doAddOpenSdkConfigUt(sdkConfig);
        });
    }

    /**
     * 打点初始化参数
     * @param openSDKConfig OpenSdK初始化配置参数
     */
    private static void doAddOpenSdkConfigUt(OpenSDKConfig openSDKConfig) {
        // A null config comes from a failed clone in init.
        if (openSDKConfig == null) {
            HCLog.e(TAG, "doAddOpenSdkConfigUt failed config is null");
            return;
        }
        try {
            // 初始化配置参数
            Field[] fields = openSDKConfig.getClass().getDeclaredFields();
            // getDeclaredFields covers only fields declared on the runtime class itself, not
            // inherited ones, so annotated fields in a superclass are not reported.
            for (Field field : fields) {
                HookUtField hookUtField = field.getAnnotation(HookUtField.class);
                // Only fields carrying HookUtField count, and within those only ones whose value
                // is non-null.
                if (hookUtField != null) {
                    field.setAccessible(true);
                    if (field.get(openSDKConfig) != null) {
                        StringBuffer fieldBuffer = new StringBuffer();
                        fieldBuffer.append("set");
                        // The counter name comes from the annotation's name, not the Java field
                        // name. For example, name "pushApi" becomes "set" + "P" + "ushApi" =
                        // "setPushApi". An empty name would throw StringIndexOutOfBoundsException
                        // from substring, which this catch does not handle.
                        String fieldName = hookUtField.name();
                        fieldBuffer.append(fieldName.substring(0,1).toUpperCase());
                        fieldBuffer.append(fieldName.substring(1));
                        // One counter event is recorded per non-null annotated field, each under
                        // the same event key with the setter-style name as its value.
                        Foundation.getUTHandle().
                                addUTActionCounter("ut_event_open_sdk_config",
                                        null, new String[]{fieldBuffer.toString()});
                    }
                }
            }
        } catch (IllegalAccessException e) {
            // One inaccessible field aborts the loop, so fields after it go unreported.
            HCLog.e(TAG, "doAddOpenSdkConfigUt fail to get field value");
        }
    }


    private static void initFoundation(@NonNull Application application, OpenSDKConfig openSDKConfig, ILoggerHandle loggerHandle, IJavaLoggerHandler javaLoggerHandler) {
        // The tracking helper must already be assigned, since it is passed here as the
        // foundation's tracking handle.
        Foundation.init(openSDKConfig.getCrashReportHandle(), loggerHandle, new ThreadpoolHandleImpl(), null, new FileProviderAdapter(), new PermissionHandleImpl(),
                javaLoggerHandler, HWForegroundServiceManager.getInstance(), utHandle);
        Foundation.setAppid(openSDKConfig.getAppId());
        // The reported version string depends only on whether the host package name matches one
        // specific package, compared ignoring case.
        Foundation.setVersion(application.getPackageName().equalsIgnoreCase("com.huawei.cloudlink") ? "99.99.99" : "70.5.8");
        Foundation.setoSName("android");
    }


    /**
     * 初始化一些监听
     */
    private static void initObserver(){
        // Each getInstance call creates its singleton now, so these observers exist before any
        // call or conference starts.
        ConfShareObserver.getInstance();
        CallObserverV2.getInstance();
        ShareObserver.getInstance();
        DeviceObserver.getInstance();
        ConfStateObserver.getInstance();
        ConfMgrObserver.getInstance();
        ConfCtrlObserver.getInstance();
    }

    private static void initBizSdk(@NonNull Application application, OpenSDKConfig openSDKConfig) {
        // Mirrors the caller's feature flags and handlers into the business config and adds the
        // page, API and network listeners, which all share utHandle. The UI SDK version is a fixed
        // string.
        BizSdkConfig bizSdkConfig = new BizSdkConfig()
                .setNeedScreenShare(openSDKConfig.isNeedScreenShare())
                .setNeedFeedback(openSDKConfig.isNeedFeedback())
                .setNeedConfChat(openSDKConfig.isNeedConfChat())
                .setUiHookListener(new PageTrackListener(utHandle))
                .setApiHookListener(new ApiUtListener(utHandle))
                .setPushApi(openSDKConfig.getPushApi())
                .setBizNotificationHandler(openSDKConfig.getBizNotificationHandler())
                .setNetWorkChangeHandle(new NetworkChangeListener(utHandle))
                .setReloginWhileLaunchInConfMain(openSDKConfig.isReloginWhileLaunchInConfMain())
                .setInMeetingChatStrategy(openSDKConfig.getInMeetingChatStrategy())
                .setPushExternalFrameStrategy(openSDKConfig.getPushExternalVideoFrameStrategy())
                .setUiSDKVersion("70.5.8")
                .setResourceDynamicDownload(openSDKConfig.isResourceDynamicDownload())
                .setConfLinkHandle(openSDKConfig.getConfLinkHandle())
                .setClmNotifyHandler(openSDKConfig.getNotifyHandler());
        // The business open-API instance is built from the same application and passed in with the
        // config.
        HWMBizSdk.init(application, bizSdkConfig, BizOpenApiImpl.getInstance(application));
    }


    private static void initSdk(Application application, OpenSDKConfig openSDKConfig) {
        //将用户自定义的安全证书拷贝到SDK目录
        if (openSDKConfig.getServerCaHandle() != null) {
            // The caller's certificate is copied into the SDK directory before NativeSDK.init, so
            // it is in place when the native layer starts.
            AssertUtil.copyCertFile(application, openSDKConfig.getServerCaHandle().getCaPath());
        }
        AndroidAppInfoParamPrivate appInfo = new AndroidAppInfoParamPrivate();
        // External capture is switched on exactly when the caller supplied a
        // push-external-video-frame strategy.
        TupConfig.setIsEnableExternalCapture(openSDKConfig.getPushExternalVideoFrameStrategy() != null);

        // The user-data, ring and avatar locations all point to the app's file directory; the log
        // folder comes from the logger set up in initFoundation.
        appInfo.setUserDataFolderPath(FileUtil.getFileDirPath(application));
        appInfo.setLogFolderPath(Foundation.getLogger().getLogPath());
        appInfo.setRingFolderPath(FileUtil.getFileDirPath(application));
        // This is the same file that copyAssetFiles copies from assets into that directory.
        appInfo.setDefaultAvatarFilePath(FileUtil.getFileDirPath(application) + "/default_camera.bmp");

        // The copy runs on a background thread, so it proceeds concurrently with NativeSDK.init on
        // the next line.
        copyAssetFiles(application, appInfo);
        NativeSDK.init(application, appInfo);

        // Two listeners each go onto the call, conference-state and conference-manager APIs: the
        // business ones first, then the end and info-change handlers.
        NativeSDK.getCallApi().addCallNotifyCallback(new BizCallListener());
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(new BizConfStateListener());
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(new BizConfMrgListener());
        NativeSDK.getLoginApi().addLoginNotifyCallback(new SdkNotifyHandler(application));
        NativeSDK.getCallApi().addCallNotifyCallback(new CallEndNotifyCallback());
        NativeSDK.getConfMgrApi().addConfMgrNotifyCallback(new ConfEndedNotifyCallback());
        NativeSDK.getConfStateApi().addConfStateNotifyCallback(new MeetingInfoChangedCallback());

    }


    private static void copyAssetFiles(Application app, AppInfoParam appInfoParam) {
        final String ringFilesDisFolderPath = appInfoParam.getRingFolderPath();
        // The ring path is read into a local before the task starts, so the task does not touch
        // appInfoParam.
        Foundation.getThreadHandle().start(new Runnable() {
            @Override
            public void run() {
                AssertUtil.copyRingFiles(app, ringFilesDisFolderPath);
                FileUtil.copyAssetsFile(app, "default_camera.bmp", FileUtil.getFileDirPath(app));
                // Each dynamic model folder is copied only if the assets contain it; a missing one
                // is logged at info level and skipped, not treated as an error.
                for (USGDynamicModelEnum model : USGDynamicModelEnum.values()){
                    if (FileUtil.checkAssetFolderExist(Utils.getApp(), model.getName())) {
                        FileUtil.copyAssetFolder(app, model.getName());
                    } else{
                        HCLog.i(TAG, model.getName() + " model doesn't exist in assets");
                    }
                }
            }
        });

    }

    private static void injectConfUIHandle(OpenSDKConfig sdkConfig) {
        // Each handle replaces ConfUI's current one only when the config supplies it; a null
        // leaves the existing value in place.
        if (null != sdkConfig.getConfMenuHandle()) {
            ConfUI.setConfMenuHandle(sdkConfig.getConfMenuHandle());
        }
        if (null != sdkConfig.getToolBarMenuProxy()) {
            ConfUI.setToolbarMenuHandle(sdkConfig.getToolBarMenuProxy().getCallAudioToolbarHandle(),
                    sdkConfig.getToolBarMenuProxy().getCallVideoToolbarHandle(),
                    sdkConfig.getToolBarMenuProxy().getConfAudioToolbarHandle(),
                    sdkConfig.getToolBarMenuProxy().getConfVideoToolbarHandle());
        }
        // Unlike the handles around it, the share handle is set unconditionally, so a null from
        // the config is passed straight to ConfUI.
        ConfUI.setShareHandle(sdkConfig.getShareHandle());
        if (null != sdkConfig.getOnMenuItemClickListener()) {
            ConfUI.setOnMenuItemClickListener(sdkConfig.getOnMenuItemClickListener());
        }

        if (sdkConfig.getConfRouteDifferenceHandle() != null) {
            ConfUI.setConfRouteDifferenceHandle(sdkConfig.getConfRouteDifferenceHandle());
        }

        if (sdkConfig.getAddAttendeesHandle() != null) {
            ConfUI.setAddAttendees(sdkConfig.getAddAttendeesHandle());
        }

        if (sdkConfig.getInMeetingDifferenceHandle() != null) {
            ConfUI.setInMeetingDifferenceHandle(sdkConfig.getInMeetingDifferenceHandle());
        }

        if (sdkConfig.getInComingHandle() != null) {
            ConfUI.setInComingHandle(sdkConfig.getInComingHandle());
        }
        if (sdkConfig.getHideExternalLabelHandle() != null) {
            ConfUI.setHideExternalLabelHandle(sdkConfig.getHideExternalLabelHandle());
        }
        if (sdkConfig.getWatermarkHandle() != null) {
            ConfUI.setWatermarkHandle(sdkConfig.getWatermarkHandle());
        }
        if (sdkConfig.getRecallDifferenceHandle() != null) {
            ConfUI.setRecallDifferenceHandle(sdkConfig.getRecallDifferenceHandle());
        }
        if (sdkConfig.getAnonymousJoinConfDifferenceHandle() != null) {
            ConfUI.setAnonymousJoinConfDifferenceHandle(sdkConfig.getAnonymousJoinConfDifferenceHandle());
        }

        injectConfUIStrategy(sdkConfig);
    }

    private static void injectConfUIStrategy(OpenSDKConfig sdkConfig) {
        // Same rule as injectConfUIHandle: only non-null strategies from the config replace those
        // held by ConfUI.
        if (sdkConfig.getDeviceStrategyWhenConfAccept() != null) {
            ConfUI.setDeviceStrategyWhenConfAccept(sdkConfig.getDeviceStrategyWhenConfAccept());
        }

        if (sdkConfig.getUiStrategyWhenConfIncoming() != null) {
            ConfUI.setUiStrategyWhenConfIncoming(sdkConfig.getUiStrategyWhenConfIncoming());
        }

        if (sdkConfig.getQueryContactInfoStrategy() != null) {
            ConfUI.setQueryContactInfoStrategy(sdkConfig.getQueryContactInfoStrategy());
        }

        if (sdkConfig.getNotificationStrategy() != null) {
            ConfUI.setNotificationStrategy(sdkConfig.getNotificationStrategy());
        }
        if (sdkConfig.getQuickFeedbackDialogStrategy() != null) {
            ConfUI.setQuickFeedbackDialogStrategy(sdkConfig.getQuickFeedbackDialogStrategy());
        }
        if (sdkConfig.getParticipantMenuStrategy() != null) {
            ConfUI.setParticipantMenuStrategy(sdkConfig.getParticipantMenuStrategy());
        }
    }

    /**
     * 使用Openapi时，必须要调用此方法获取api对象的实例，通过实例来执行接口调用
     * <p>
     * The Openapi must be called to obtain the instance of the api object.
     *
     * @param application
     * @return ICloudLinkOpenApi 返回SDK开放出来的api对象,用于使用开放出来的接口/Return the Openapi object
     */
    public static ICloudLinkOpenApi getOpenApi(Application application) {
        // The api factory is asked for the CloudLinkOpenApiImpl implementation, bound to the given
        // application; this path does not read the static fields that init sets.
        return ApiFactory2.getInstance().getApi(CloudLinkOpenApiImpl.class, application, true);
    }

    /**
     * 获取初始化配置
     *
     * @return OpenSDKConfig 返回SDK初始化配置对象
     */
    public static OpenSDKConfig getSdkConfig() {
        return sSdkConfig;
    }

    /**
     * 获取上下文
     *
     * @return 上下文
     */
    public static Context getApplicationContext() {
        // Requires a completed init; before that sApplication is null.
        return sApplication.getApplicationContext();
    }

    /**
     * 设置MCU服务器信息
     *
     * @param serverAddress 服务器域名或IP地址
     * @param serverPort    服务器端口号
     */
    public static void setServerConfig(String serverAddress, String serverPort) {
        // Writes straight into the shared config object, so later readers of getSdkConfig see the
        // new address and port; before init the call does nothing.
        if (sSdkConfig != null) {
            sSdkConfig.serverAddress = serverAddress;
            sSdkConfig.serverPort = serverPort;
        }
    }
    private static void registerPhoneStatReceiver() {
        HCLog.i(TAG, " registerPhoneStatReceiver " + sApplication);

        // Listens for outgoing-call and phone-state broadcasts; init calls this once, and this
        // code never unregisters the receiver.
        PhoneStatReceiver phoneStatReceiver = new PhoneStatReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.NEW_OUTGOING_CALL");
        filter.addAction("android.intent.action.PHONE_STATE");
        // Registered on Utils.getApp() rather than on sApplication, which this method only logs.
        Utils.getApp().registerReceiver(phoneStatReceiver, filter);
    }

    /**
     * 重新设置日志参数，日志路径取自当前日志器
     */
    public static void updateLogPath(String logPath) {
        // The native log is reset with two files, debug level and a size of 5120, using the
        // current logger's path.
        TupManager.getInstance().changeTupLog();
        LogParam logParam = new LogParam();
        logParam.setFileCount(2);
        logParam.setLevel(LogLevel.LOG_DEBUG);
        logParam.setLogSize(5120);
        logParam.setPath(Foundation.getLogger().getLogPath());
        NativeSDK.setLog(logParam);

    }

    /**
     * <b>功能描述</b>：释放SDK资源
     */
    @SuppressLint("IfLackElseCheck")
    public static void uninit(boolean shouldCloseProcess) {
        HCLog.i(TAG, "uninitSdk" + " shouldCloseProcess: " + shouldCloseProcess);
        // An active proactive screen share has its projection released before the call or
        // conference is ended.
        if (NativeSDK.getConfShareApi().getProactiveSharingInfo().getIsSharing()) {
            ScreenShareManager.getInstance().releaseProjectionLocked();
        }

        // A connected call takes priority: the conference branch below runs only when no call is
        // connected, and with neither, nothing is stopped or killed.
        if (NativeSDK.getCallApi().isCallConnected()) {
            HCLog.i(TAG, "uninitSdk " + "call connected");
            // Success and failure are handled alike, so the foreground service stops and the
            // process can exit even if ending the call fails.
            NativeSDK.getCallApi().endCall(new SdkCallback<Void>() {
                @Override
                public void onFailed(SDKERR sdkerr) {
                    ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                    if (shouldCloseProcess) {
                        HCLog.i(TAG, "exitSystem kill process, exit");
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }

                @Override
                public void onSuccess(Void content) {
                    ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                    if (shouldCloseProcess) {
                        HCLog.i(TAG, "exitSystem kill process, exit");
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            });
        } else if (NativeSDK.getConfStateApi().getConfIsConnected() || NativeSDK.getConfMgrApi().isInConf()) {
            // Leaving a conference gets a three-second fallback: if leaveConf has not called back
            // by then, the delayed task stops the service and can kill the process anyway.
            HCLog.i(TAG, "uninitSdk " + "conf existed");
            // This list is used as a completion flag shared between the leave callback and the
            // delayed task; any entry means the callback already ran.
            final List<String> list = new ArrayList<>();
            ConfMsgHandler.getInstance().getGlobalHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // An empty list means leaveConf has not completed, so the timeout path does
                    // the teardown. Otherwise the callback has already done it.
                    if (list.size() == 0) {
                        ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                        if (shouldCloseProcess) {
                            HCLog.i(TAG, "exitSystem kill process delay, exit");
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
                }
            }, 3000L);
            NativeSDK.getConfCtrlApi().leaveConf(new SdkCallback<Void>() {
                @Override
                public void onFailed(SDKERR sdkerr) {
                    // The entry is added first, so the fallback skips teardown once this callback
                    // has run.
                    list.add("1");
                    ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                    if (shouldCloseProcess) {
                        HCLog.i(TAG, "exitSystem kill process, exit");
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }

                @Override
                public void onSuccess(Void content) {
                    list.add("1");
                    ForegroundServiceUtil.stopForegroundService(Utils.getApp(), false);
                    // Only a successful leave clears the audio manager's in-call state; the
                    // failure path leaves it as it was.
                    HWAudioManager.getInstance().setInCall(false);
                    if (shouldCloseProcess) {
                        HCLog.i(TAG, "exitSystem kill process, exit");
                        android.os.Process.killProcess(android.os.Process.myPid());
                    }
                }
            });
        }
    }


    /**
     * 外部调用的接口，是否在applicaiton的onCreate之内调用
     * true代表是
     * false和意外情况，代表否
     */
    private static boolean isCalledFromApplicationOnCreate() {
        // Walks a freshly captured stack, so the answer reflects the frames of the current init
        // call.
        StackTraceElement[] stackTraceElements = new Throwable().getStackTrace();
        if (stackTraceElements != null && stackTraceElements.length > 0) {
            for (StackTraceElement stackTraceElement : stackTraceElements) {
                // The match is on the method name only, at any depth in the stack.
                if (APPLICATION_ON_CREATE_TAG.equals(stackTraceElement.getMethodName())) {
                    return true;
                }
            }
            // A readable stack without that frame means init was not reached from
            // Application.onCreate.
            return false;
        }
        // When no stack trace is available, the check passes rather than blocking init.
        HCLog.e(TAG, "failed to getTrace, return true");
        return true;
    }
}
