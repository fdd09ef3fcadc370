// Stand-in for the native meeting engine's entry point (the native SDK is not available here).
package com.huawei.hwmsdk;

import android.app.Application;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.param.LogParam;

public final class NativeSDK {
    private static final String TAG = "NativeSDK";

    private static final CallApi CALL_API = new CallApi();

    private static final ConfMgrApi CONF_MGR_API = new ConfMgrApi();

    private static final ConfCtrlApi CONF_CTRL_API = new ConfCtrlApi();

    private static final ConfStateApi CONF_STATE_API = new ConfStateApi();

    private static final ConfShareApi CONF_SHARE_API = new ConfShareApi();

    private static final DeviceMgrApi DEVICE_MGR_API = new DeviceMgrApi();

    private static final LoginApi LOGIN_API = new LoginApi();

    private static final NetworkApi NETWORK_API = new NetworkApi();

    private static final UtilsApi UTILS_API = new UtilsApi();

    private NativeSDK() {
    }

    public static void init(Application application, AppInfoParam appInfo) {
        MeetingService service = MeetingService.getInstance();
        synchronized (service) {
            service.application = application;
            service.appInfo = appInfo;
        }
        SdkPreInit.getInstance().setInit(true);
        HCLog.i(TAG, "init, data folder " + (appInfo == null ? null : appInfo.getUserDataFolderPath()));
    }

    public static void setLog(LogParam logParam) {
        MeetingService.getInstance().logParam = logParam;
        HCLog.i(TAG, "setLog " + (logParam == null ? null : logParam.getPath()));
    }

    public static Application getApplication() {
        return MeetingService.getInstance().application;
    }

    public static AppInfoParam getAppInfo() {
        return MeetingService.getInstance().appInfo;
    }

    public static LogParam getLogParam() {
        return MeetingService.getInstance().logParam;
    }

    public static CallApi getCallApi() {
        return CALL_API;
    }

    public static ConfMgrApi getConfMgrApi() {
        return CONF_MGR_API;
    }

    public static ConfCtrlApi getConfCtrlApi() {
        return CONF_CTRL_API;
    }

    public static ConfStateApi getConfStateApi() {
        return CONF_STATE_API;
    }

    public static ConfShareApi getConfShareApi() {
        return CONF_SHARE_API;
    }

    public static DeviceMgrApi getDeviceMgrApi() {
        return DEVICE_MGR_API;
    }

    public static LoginApi getLoginApi() {
        return LOGIN_API;
    }

    public static NetworkApi getNetworkApi() {
        return NETWORK_API;
    }

    public static UtilsApi getUtilsApi() {
        return UTILS_API;
    }

    static <T> void register(java.util.List<T> list, T callback, String slot) {
        if (!SdkPreInit.getInstance().isInit()) {
            HCLog.w(TAG, slot + " registered before NativeSDK.init");
        }
        if (callback != null && !list.contains(callback)) {
            list.add(callback);
        }
    }
}
