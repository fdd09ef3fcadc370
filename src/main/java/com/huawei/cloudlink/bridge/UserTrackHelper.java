/*
 * Builds user-tracking records and passes them to the native utils API obtained from NativeSDK.
 * refreshPublicParam collects device, app and network details into a UtilsPublicParam and
 * configures them natively. The static appId, tenantId and channelId are shared by every instance.
 * The setters change only those static fields, so new values reach the native side at the next
 * networkChange, which is the one shown path into refreshPublicParam. Each other method fills a
 * UtilSpecialParam with an event id from UTConstants, string tags in arg1–arg3 and a JSON string
 * of details. It then reports the record through addUserTrack, or through finishEvent under a key.
 */
package com.huawei.cloudlink.bridge;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.DisplayMetrics;

import com.huawei.cloudlink.openapi.model.OpenApiType;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.constant.UTConstants;
import com.huawei.hwmfoundation.depency.IUTHandle;
import com.huawei.hwmfoundation.hook.model.Api;
import com.huawei.hwmfoundation.utils.DevicePerformanceLevelUtil;
import com.huawei.hwmfoundation.utils.DeviceUtil;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmfoundation.utils.LanguageUtil;
import com.huawei.hwmfoundation.utils.MetaData;
import com.huawei.hwmfoundation.utils.PreferenceUtils;
import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.param.UtilSpecialParam;
import com.huawei.hwmsdk.model.param.UtilsCustomParam;
import com.huawei.hwmsdk.model.param.UtilsPublicParam;
import com.huawei.hwmsdk.model.result.UrlInfo;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public class UserTrackHelper implements IUTHandle {
    private static final String TAG = UserTrackHelper.class.getSimpleName();
    /**
     * Created once by getInstance. The constructor is public, so other instances can still exist,
     * and each one recomputes the shared static channelId.
     */
    private static volatile UserTrackHelper instance;
    /**
     * Per-instance flag. The first refresh on an instance logs the full parameter dump, and later
     * refreshes log only a one-line notice.
     */
    private boolean publicParamInitialized;

    /**
     * Source of resources, display metrics, the Android ID, language and network info for the
     * public parameters.
     */
    private Application application;

    /**
     * Static, so one value is shared by all instances. It is sent as the app id on every refresh.
     */
    private static String appId = "YOUR_APP_ID";

    /**
     * Empty until setTenantId gets a non-empty value. While it is empty, refreshPublicParam leaves
     * the tenant id unset and logs that instead.
     */
    private static String tenantId = "";

    /**
     * Overwritten by every constructor call with the result of getChannelId, which may also write
     * the saved preference.
     */
    private static String channelId = "";

    /**
     * The class lock makes creation happen once. The application argument is used only on the
     * first call, and later calls return the existing instance whatever they pass.
     */
    public static synchronized UserTrackHelper getInstance(Application application) {
        if (instance == null) {
            instance = new UserTrackHelper(application);
        }
        return instance;
    }

    /**
     * Resolves the channel id at once, which can read and write shared preferences. The public
     * parameters are not configured here; that happens only when refreshPublicParam runs.
     */
    public UserTrackHelper(Application application) {
        this.application = application;
        channelId = UserTrackHelper.getChannelId(application);
    }

    /**
     * Holds the same class monitor as the static synchronized getInstance, so a refresh never
     * overlaps another refresh or singleton creation. All fields are rebuilt from scratch on each
     * call and pushed as one object.
     */
    private void refreshPublicParam() {
        synchronized (UserTrackHelper.class) {
            String version;
            // The reported version depends only on whether the running package name matches the
            // one checked here, ignoring case. It does not come from the package manager.
            if (Utils.getApp().getPackageName().equalsIgnoreCase("com.huawei.cloudlink")) {
                version = "99.99.99";
            } else {
                version = "70.5.8";
            }
            String androidId = "";
            // The ID is read twice, once for the null check and once to hash it. Only the output
            // of FileUtil.encryptSHA256 over its bytes is sent. A null ID leaves the device id as
            // an empty string.
            if (DeviceUtil.getAndroidId(application) != null) {
                androidId = FileUtil.encryptSHA256(DeviceUtil.getAndroidId(application).getBytes());
            }
            String brand = android.os.Build.BRAND;
            String model = android.os.Build.MODEL;
            // Arrays.toString gives a bracketed, comma-separated list, such as "[arm64-v8a,
            // armeabi-v7a]".
            String cpu = Arrays.toString(android.os.Build.SUPPORTED_ABIS);
            DisplayMetrics metrics = application.getResources().getDisplayMetrics();
            // Width and height joined by an asterisk, so a 1080 by 2340 display gives "1080*2340".
            String resolution = metrics.widthPixels + "*" + metrics.heightPixels;
            String language = LanguageUtil.getLanguage(application);
            String osVersion = android.os.Build.VERSION.RELEASE;
            // Read by position: element 0 is the carrier, 1 is the access type and 2 is the access
            // subtype. A non-null result must therefore have at least three elements. A null
            // result leaves all three as empty strings.
            String[] netInfo = DeviceUtil.getCurrentNetInfo(application);
            String carrier = "";
            String access = "";
            String access_subtype = "";
            if (netInfo != null) {
                carrier = netInfo[0];
                access = netInfo[1];
                access_subtype = netInfo[2];
            }
            UtilsPublicParam param = new UtilsPublicParam();
            param.setVersion(version);
            param.setDeviceId(androidId);
            param.setBrand(brand);
            param.setDeviceModel(model);
            param.setCpu(cpu);
            param.setResolution(resolution);
            param.setAppId(appId);
            param.setLanguage(language);
            param.setOsName(Foundation.getOSName());
            param.setOsVersion(osVersion);
            param.setCarrier(carrier);
            param.setAccess(access);
            param.setAccessSubtype(access_subtype);

            // An empty tenant id is never written, so the parameter keeps whatever default
            // UtilsPublicParam has.
            if (!TextUtils.isEmpty(tenantId)) {
                param.setTenantId(tenantId);
            } else {
                HCLog.i(TAG, "tenantId null");
            }

            if (!TextUtils.isEmpty(channelId)) {
                param.setChannelId(channelId);
            } else {
                HCLog.i(TAG, "channelId null");
            }

            // The native configure call comes before logging, so the dump shows exactly the object
            // that was pushed.
            NativeSDK.getUtilsApi().configPublicParam(param);
            logPublicParam(param);
        }
    }

    /**
     * The flag is set before anything is logged, so only the first call on an instance prints the
     * full block. Every later call just notes that the update is done.
     */
    private void logPublicParam(UtilsPublicParam param) {
        if (!publicParamInitialized) {
            publicParamInitialized = true;
            String deviceName = android.os.Build.DEVICE;
            String manufacturer = android.os.Build.MANUFACTURER;
            String totalMemory = "";
            String threshold = "";
            // Memory figures are only logged and are not part of the pushed parameters. If the
            // service lookup returns null, total memory and threshold are logged as empty strings.
            ActivityManager activityManager = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
            ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
            if (null != activityManager) {
                activityManager.getMemoryInfo(memoryInfo);
                // Formatter.formatFileSize turns the byte counts into readable sizes with units,
                // such as a value in GB.
                totalMemory = Formatter.formatFileSize(Utils.getApp(), memoryInfo.totalMem);
                threshold = Formatter.formatFileSize(Utils.getApp(), memoryInfo.threshold);
            } else {
                HCLog.i(TAG, "invalid activityManager.");
            }
            int dpi = application.getResources().getDisplayMetrics().densityDpi;

            HCLog.i(TAG, "------------public param------------");
            HCLog.i(TAG, "version:" + param.getVersion());
            HCLog.i(TAG, "OS:" + param.getOsName());
            HCLog.i(TAG, "OSVersion:" + param.getOsVersion());
            HCLog.i(TAG, "cpu:" + param.getCpu());
            HCLog.i(TAG, "totalMem :" + totalMemory);
            HCLog.i(TAG, "threshold :" + threshold);
            // This logs the hashed value held in the parameter, not the raw Android ID.
            HCLog.i(TAG, "deviceId:" + param.getDeviceId());
            HCLog.i(TAG, "brand:" + param.getBrand());
            HCLog.i(TAG, "deviceModel:" + param.getDeviceModel());
            HCLog.i(TAG, "resolution:" + param.getResolution());
            HCLog.i(TAG, "dpi:" + dpi);
            HCLog.i(TAG, "language:" + param.getLanguage());
            HCLog.i(TAG, "buildTime:2021-05-17 19:08:35");
            HCLog.i(TAG, "device:" + deviceName);
            HCLog.i(TAG, "manufacturer:" + manufacturer);
            HCLog.i(TAG, "channelId:" + param.getChannelId());
            HCLog.i(TAG, "------------public param------------");
        } else {
            HCLog.i(TAG, "update public param done.");
        }
    }

    /**
     * A null or empty argument is ignored and the previous value is kept. Because the field is
     * static, the change applies to all instances, but it is sent natively only on the next
     * refresh.
     */
    public void setAppId(String appId) {
        if (!TextUtils.isEmpty(appId)) {
            UserTrackHelper.appId = appId;
        }
    }

    /**
     * Same rule as setAppId: empty input is ignored, and the value is pushed only at the next
     * refresh.
     */
    public void setTenantId(String tenantId) {
        if (!TextUtils.isEmpty(tenantId)) {
            UserTrackHelper.tenantId = tenantId;
        }
    }


    /**
     * Rebuilds and re-pushes every public parameter, not just the network fields, so it also picks
     * up any appId or tenantId set since the last refresh.
     */
    public void networkChange() {
        refreshPublicParam();
    }

    /**
     * Shared by the add and finish action-counter methods. arg2 and arg3 are set only when
     * non-empty. Custom args become customArg1..customArg3. For ("a","b","c","d") the JSON holds
     * customArg1=a, customArg2=b and customArg3=c, and the fourth is dropped with a log line. A
     * null varargs array gives "{}".
     */
    @SuppressLint("IfLackElseCheck")
    private UtilSpecialParam buildActionCounterParam(String arg2, String arg3, String... customArgs) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.ACTION_COUNTER.getEventId());
        param.setArg1("ut_event_action_counter");
        if (!TextUtils.isEmpty(arg2)) {
            param.setArg2(arg2);
        }
        if (!TextUtils.isEmpty(arg3)) {
            param.setArg3(arg3);
        }

        JSONObject args = new JSONObject();
        if (customArgs != null) {
            try {
                int index = 0;
                while (index < customArgs.length) {
                    // Index 3 would be the fourth argument, so the loop stops there. At most three
                    // custom args are ever stored.
                    if (index > 2) {
                        HCLog.i(TAG, "customArgs exceed allowed count");
                        break;
                    }
                    args.put("customArg" + (index + 1), customArgs[index]);
                    index++;
                }
            } catch (JSONException e) {
                HCLog.e(TAG, "[addUTActionCounter] failed: " + e.toString());
            }
        }
        // Args are always set, so the native side receives at least "{}" even with no custom args.
        param.setArgs(args.toString());
        return param;
    }

    @Override
    public void addUTActionCounter(String arg2, String arg3, String... customArgs) {
        UtilSpecialParam specialParam = buildActionCounterParam(arg2, arg3, customArgs);
        NativeSDK.getUtilsApi().addUserTrack(specialParam);
    }

    /**
     * Builds the same record as addUTActionCounter but reports it through finishEvent under the
     * caller's subEventId key.
     */
    public void finishUTActionCounter(String subEventId, String arg2, String arg3, String... customArgs) {
        UtilSpecialParam specialParam = buildActionCounterParam(arg2, arg3, customArgs);
        NativeSDK.getUtilsApi().finishEvent(subEventId, specialParam);
    }

    /**
     * Cuts at the first "Activity", or else at the first "Fragment". "MainActivity" gives "Main"
     * and "SettingsFragment" gives "Settings". "HomeFragmentActivity" gives "HomeFragment" because
     * Activity is checked first. A name starting with "Activity" gives "". pageName must be
     * non-null, since contains is called on it.
     */
    private String stripPageSuffix(String pageName) {
        if (pageName.contains("Activity")) {
            return pageName.substring(0, pageName.indexOf("Activity"));
        } else if (pageName.contains("Fragment")) {
            return pageName.substring(0, pageName.indexOf("Fragment"));
        }

        return pageName;
    }

    // openapi 埋点的method
    private void finishUTOpenApi(Api api, String retCode, String retMsg) {
        // Takes everything after the first underscore. "Biz_login" gives "login". A name with no
        // underscore keeps its whole text, because indexOf returns -1 and substring starts at 0. A
        // trailing underscore, or an empty name, gives "".
        String apiName = api.getApiName();
        String arg2 = "";
        if (apiName.indexOf("_") + 1 < apiName.length()) {
            arg2 = apiName.substring(apiName.indexOf("_") + 1);
        }
        // 构造ut消息
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.OPEN_API.getEventId());
        utilSpecialParam.setArg1("ut_event_open_api");
        utilSpecialParam.setArg2(arg2);
        JSONObject jsonObject = new JSONObject();
        try {
            // A retCode of "success" is reported as error code "0". Any other retCode is itself
            // sent as the error code.
            jsonObject.put("errorCode", retCode.equals("success") ? "0" : retCode);
            jsonObject.put("errorMsg", retMsg);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTOpenApi] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        // Reported through finishEvent under the full, unsplit api name, while arg2 carries only
        // the part after the underscore.
        NativeSDK.getUtilsApi().finishEvent(apiName, utilSpecialParam);
    }

    // 只有登录、appid登录、创会、入会这几个openapi接口采集UT
    private boolean isTrackedOpenApi(String fullApi, String apiName) {
        if (fullApi.startsWith("CloudLinkOpenApi") || fullApi.startsWith("BizOpenApi")) {
            if (apiName.equals(OpenApiType.LOGIN.getOpenApiName())
                    || apiName.equals(OpenApiType.LOGIN_BY_APPID.getOpenApiName())
                    || apiName.equals(OpenApiType.CREATE_CONF.getOpenApiName())
                    || apiName.equals(OpenApiType.JOIN_CONF.getOpenApiName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * name is trimmed of its page suffix and must be non-null. An empty eventName leaves arg3
     * unset, and null args leaves args unset. This differs from the methods that always send at
     * least "{}".
     */
    public void addUTUiUserClick(String name, String eventName, JSONObject args) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        param.setArg1("ut_event_common_user_click");
        param.setArg2(stripPageSuffix(name));
        if (!TextUtils.isEmpty(eventName)) {
            param.setArg3(eventName);
        }
        if (args != null) {
            param.setArgs(args.toString());
        }
        NativeSDK.getUtilsApi().addUserTrack(param);
    }

    /**
     * The caller's eventId goes into arg1. The record's event id is always the UI one from
     * UTConstants.
     */
    public void addUTUiPageStatus(String eventId, String pageName, String action, JSONObject args) {
        UtilSpecialParam param = new UtilSpecialParam();
        param.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        param.setArg1(eventId);
        param.setArg2(stripPageSuffix(pageName));
        if (!TextUtils.isEmpty(action)) {
            param.setArg3(action);
        }
        if (args != null) {
            param.setArgs(args.toString());
        }
        NativeSDK.getUtilsApi().addUserTrack(param);
    }

    /**
     * The no-argument overload reports a normal launch lifecycle, with isCrash 0 and isLauncher 1.
     */
    public void addUTCrash() {
        UtilSpecialParam specialParam = new UtilSpecialParam();
        specialParam.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        specialParam.setArg1("ut_event_common_lifecycle");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isCrash", 0);
            jsonObject.put("isLauncher", 1);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTCrash] failed: " + e.toString());
        }
        specialParam.setArgs(jsonObject.toString());
        NativeSDK.getUtilsApi().addUserTrack(specialParam);
    }

    /**
     * The crash overload flips the flags to isCrash 1 and isLauncher 0. The location goes under
     * the key errorMessage. The JSON is logged before it is sent.
     */
    public void addUTCrash(String crashVersion, String location) {
        UtilSpecialParam specialParam = new UtilSpecialParam();
        specialParam.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        specialParam.setArg1("ut_event_common_lifecycle");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isCrash", 1);
            jsonObject.put("isLauncher", 0);
            jsonObject.put("errorMessage", location);
            jsonObject.put("crashVersion", crashVersion);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTCrash] failed: " + e.toString());
        }
        HCLog.i(TAG, "addUTCrash " + jsonObject.toString());
        specialParam.setArgs(jsonObject.toString());
        NativeSDK.getUtilsApi().addUserTrack(specialParam);
    }

    /**
     * Names with either open-API prefix go to finishUTOpenApi, which re-parses the name itself and
     * does not consult isTrackedOpenApi. Every other name becomes a BIZ_API record. For example,
     * "X_login" maps to "ut_event_common_login", "X_logout" to "ut_event_common_logout", and
     * "X_getInfo" keeps "getInfo".
     */
    public void addUTBizApi(Api api, String retCode, String retMsg) {
        String apiFullName = api.getApiName();
        String apiName = "";
        if (apiFullName.indexOf("_") + 1 < apiFullName.length()) {
            apiName = apiFullName.substring(apiFullName.indexOf("_") + 1);
        }
        // 直接调用biz openapi 类型的kpi接口
        if (apiFullName.startsWith("CloudLinkOpenApi") || api.getApiName().startsWith("BizOpenApi")) {
            finishUTOpenApi(api, retCode, retMsg);
        } else {
            UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
            utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
            utilSpecialParam.setArg1("ut_event_biz_api");
            String arg2 = null;
            if (apiName.equals("login")) {
                arg2 = "ut_event_common_login";
            } else if (apiName.equals("logout")) {
                arg2 = "ut_event_common_logout";
            } else {
                arg2 = apiName;
            }
            utilSpecialParam.setArg2(arg2);
            JSONObject jsonObject = new JSONObject();
            try {
                // Same code mapping as the open-API path: "success" becomes "0", and any other
                // retCode is sent as it is. retCode must be non-null.
                jsonObject.put("errorCode", retCode.equals("success") ? "0" : retCode);
                jsonObject.put("errorMsg", retMsg);
            } catch (JSONException e) {
                HCLog.e(TAG, "[addUTBizApi] failed: " + e.toString());
            }
            utilSpecialParam.setArgs(jsonObject.toString());
            // Keyed by the full api name, as in finishUTOpenApi.
            NativeSDK.getUtilsApi().finishEvent(apiFullName, utilSpecialParam);
        }
    }

    /**
     * Package-private. Only the open-API names accepted by isTrackedOpenApi produce a record, sent
     * as arg2 "<name>Start" through addUserTrack. Everything else just logs.
     */
    void addUTOpenApiStart(Api api) {
        String apiName = api.getApiName();
        String arg2 = "";
        if (apiName.indexOf("_") + 1 < apiName.length()) {
            arg2 = apiName.substring(apiName.indexOf("_") + 1);
        }

        if (isTrackedOpenApi(apiName, arg2)) {
            UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
            utilSpecialParam.setEventId(UTConstants.EventIdEnum.OPEN_API.getEventId());
            utilSpecialParam.setArg1("ut_event_open_api");
            utilSpecialParam.setArg2(arg2 + "Start");
            NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
        } else {
            HCLog.i(TAG, "[addUTOpenApi] no need ut");
        }
    }

    /**
     * Empty retCode or retMessage is left out of the JSON, so two empty inputs send "{}". retCode
     * is stored under the key result.
     */
    public void addUTSaveMeetingFile(String retCode, String retMessage) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_save_meeting_file");
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(retCode)) {
                jsonObject.put("result", retCode);
            }
            if (!TextUtils.isEmpty(retMessage)) {
                jsonObject.put("errorMsg", retMessage);
            }
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTSaveMeetingFile] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * Same shape as the save-file record. The stage goes under result, and empty values are left
     * out.
     */
    public void addUTOpenMeetingFile(String stage, String retMessage) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_open_meeting_file");
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(stage)) {
                jsonObject.put("result", stage);
            }
            if (!TextUtils.isEmpty(retMessage)) {
                jsonObject.put("errorMsg", retMessage);
            }
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTOpenMeetingFile] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * Runs asynchronously: the query is subscribed on the sub-thread scheduler and the method
     * returns at once. When the flag arrives, it is pushed as the upload switch through
     * configCustomParam. An error is only logged, so the switch is left as it was.
     */
    public void setUploadSwitch() {
        HWMBizSdk.getPublicConfigApi()
                .isAutoCollectLogUser()
                .subscribeOn(Foundation.getThreadHandle().getSubThreadSchedule())
                .subscribe((flag) -> {
                    HCLog.i(TAG, "is collect track data:" + flag);
                    UtilsCustomParam utilsCustomParam = new UtilsCustomParam();
                    utilsCustomParam.setUploadSwitch(flag);
                    NativeSDK.getUtilsApi().configCustomParam(utilsCustomParam);
                }, (throwable) -> {
                    HCLog.e(TAG, throwable.toString());
                });
    }

    /**
     * The media and SVN server addresses are reduced to the text before the first colon, so
     * "host:443" becomes "host". The SVN host is stored under the key sbcIP. A null UrlInfo leaves
     * the field empty.
     */
    public void addUTDataConfState(String confId, int stage, int status, int errorCode) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        utilSpecialParam.setArg1("ut_event_common_data_conf_state");
        UrlInfo msUrlInfo = NativeSDK.getNetworkApi().getMsUrl();
        UrlInfo svnUrlInfo = NativeSDK.getNetworkApi().getSvnUrl();
        String msIp = "";
        String svnIp = "";
        if (msUrlInfo != null) {
            msIp = msUrlInfo.getUrl().split(":")[0];
        }
        if (svnUrlInfo != null) {
            svnIp = svnUrlInfo.getUrl().split(":")[0];
        }
        JSONObject jsonObject = new JSONObject();
        try {
            // The chained puts share one try, so a failure partway leaves only the keys written
            // before it.
            jsonObject.put("confId", confId).put("type", stage).put("status", status).put("errorCode", errorCode).put("msIP", msIp).put("sbcIP", svnIp);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTDataConfState] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        //维测埋点
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * The numeric error code is sent as a string, so 0 becomes "0". addUTDataConfState, by
     * contrast, stores its code as a JSON number.
     */
    public void addUTInviteHardTerminal(String stage, int errorCode, String errorMsg) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_invite_hard_terminal");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", stage).put("errorCode", Integer.toString(errorCode)).put("errorMsg", errorMsg);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTInviteHardTerminal] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        //维测埋点
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * The stage goes under result, and the record is reported through finishEvent under the fixed
     * key "ut_index_join_data_conf".
     */
    public void addUTJoinDataConf(String stage) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_join_data_conf");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", stage);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTJoinDataConf] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        //维测埋点
        NativeSDK.getUtilsApi().finishEvent("ut_index_join_data_conf", utilSpecialParam);
    }

    /**
     * Reported through finishEvent under "ut_index_feedback". Booleans are sent as 1 or 0.
     * LogStorage goes under obsUrl, and the phone passes through StringUtil.formatString first.
     */
    public void addUTSubmitFeedback(int type, boolean isCollectLog,
                                    String content, boolean isUploadPicture,
                                    String phone, Throwable exception, long packLogFileSize, String LogStorage) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        utilSpecialParam.setArg1("ut_event_common_feedback");
        String contentStr = content;
        // Only the first 20 characters of the feedback text are sent, so 25 characters of text
        // keep the first 20. Null or short text passes unchanged.
        if (!TextUtils.isEmpty(contentStr) && contentStr.length() > 20) {
            contentStr = contentStr.substring(0, 20);
        }
        int errorCode = ServerException.getStatusCodeFromThrowable(exception);
        // errorMsg is empty when there is no exception. Otherwise it is the exception's toString.
        // The status code comes from ServerException.getStatusCodeFromThrowable either way.
        String errorMsg = exception == null ? "" : exception.toString();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("isUploadLog", isCollectLog ? 1 : 0);
            jsonObject.put("logSize", packLogFileSize);
            jsonObject.put("content", contentStr);
            jsonObject.put("hasPicture", isUploadPicture ? 1 : 0);
            jsonObject.put("phone", StringUtil.formatString(phone));
            jsonObject.put("errorCode", errorCode);
            jsonObject.put("errorMsg", errorMsg);
            jsonObject.put("obsUrl", LogStorage);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTSubmitFeedback] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        //维测埋点
        NativeSDK.getUtilsApi().finishEvent("ut_index_feedback", utilSpecialParam);
        HCLog.i(TAG, "addUTSubmitFeedback finish.");
    }

    /**
     * The attendee is sent under displayName and the stage under result.
     */
    public void addUTRemoveAttendees(String attendee, String stage) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_common_remove_attendees");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("displayName", attendee);
            jsonObject.put("result", stage);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTRemoveAttendees] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        // 维测埋点
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * Acceptance is sent as 1 or 0. The stage goes under result.
     */
    public void addUTUploadPrivacySign(boolean isAcceptSign, String version, String languageType, String stage) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_common_upload_privacy_sign");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("isAcceptSign", isAcceptSign ? 1 : 0);
            jsonObject.put("version", version);
            jsonObject.put("languageType", languageType);
            jsonObject.put("result", stage);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTUploadPrivacySign] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        // 维测埋点
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * All values are passed through as the caller's strings. downloadTime goes under time and the
     * stage under result.
     */
    public void addUTMeetingSpaceDownloadInfo(String name, String size, String downloadTime, String stage) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_common_meetingspace_download_info");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("name", name);
            jsonObject.put("size", size);
            jsonObject.put("time", downloadTime);
            jsonObject.put("result", stage);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTMeetingSpaceDownloadInfo] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        // 维测埋点
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * Both counts are sent as JSON numbers under count and totalCount.
     */
    public void addUTMeetingSpaceWhiteboardList(int count, int total) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_common_meetingspace_whiteboard_list");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("count", count);
            jsonObject.put("totalCount", total);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTMeetingSpaceDownloadInfo] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        // 维测埋点
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * By key: msgType is stored under count, errCode under errorCode, errDesc under errorMsg and
     * stage under result.
     */
    public void addUTQueryHistoryMsg(String groupId, String confId,
                                     String msgType, String errCode,
                                     String errDesc, String stage) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_common_query_history_message");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupId", groupId);
            jsonObject.put("confId", confId);
            jsonObject.put("count", msgType);
            jsonObject.put("errorCode", errCode);
            jsonObject.put("errorMsg", errDesc);
            jsonObject.put("result", stage);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTQueryHistoryMsg] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        // 维测埋点
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * By key: contentMsgId goes under msgId, msgType under length and stage under result.
     */
    public void addUTSendMsg(String groupId, String confId, String contentMsgId,
                             String msgType, String errCode, String errDesc,
                             String stage) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_common_send_message");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("groupId", groupId);
            jsonObject.put("confId", confId);
            jsonObject.put("msgId", contentMsgId);
            jsonObject.put("length", msgType);
            jsonObject.put("errorCode", errCode);
            jsonObject.put("errorMsg", errDesc);
            jsonObject.put("result", stage);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTSendMsg] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        // 维测埋点
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * retCode goes under result and errCode under errorCode, so the two codes land in different
     * keys.
     */
    public void addUTIMLogin(String retCode, String errCode, String retMessage) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_common_im_login");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("errorCode", errCode);
            jsonObject.put("errorMsg", retMessage);
            jsonObject.put("result", retCode);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTSendMsg] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        // 维测埋点
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * The change flags are stored as JSON true or false, not the 1 or 0 used elsewhere. setArgs is
     * inside the try, so on a JSONException the record is still sent but has no args.
     */
    public void addUTEditConfInfo(String confId,
                                  boolean confSubjectChanged, boolean startTimeChanged,
                                  boolean mediaTypeChanged, boolean confLenChanged,
                                  boolean recordTypeChanged, boolean iscallInRestrictionChanged,
                                  boolean attendeeCountChanged) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        utilSpecialParam.setArg1("ut_event_edit_conf_info");
        try {
            JSONObject jsonObject = new JSONObject()
                    .put("confId", confId)
                    .put("confSubjectChanged", confSubjectChanged)
                    .put("startTimeChanged", startTimeChanged)
                    .put("mediaTypeChanged", mediaTypeChanged)
                    .put("confLenChanged", confLenChanged)
                    .put("recordTypeChanged", recordTypeChanged)
                    .put("iscallInRestrictionChanged", iscallInRestrictionChanged)
                    .put("attendeeCountChanged", attendeeCountChanged);
            utilSpecialParam.setArgs(jsonObject.toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTEditConfInfo] failed: " + e.toString());
        }
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * Uses snake_case keys. As in addUTEditConfInfo, args are set only if every put succeeds;
     * otherwise the record goes out without args.
     */
    public void addUTNetworkDetect(int entrance,
                                   String confId,
                                   String result,
                                   int currentLevel,
                                   int averageDelay,
                                   int maxDelay,
                                   int minDelay,
                                   int discard) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        utilSpecialParam.setArg1("ut_event_common_network_detect_result");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("entrance", entrance);
            jsonObject.put("confId", confId);
            jsonObject.put("result", result);
            jsonObject.put("current_level", currentLevel);
            jsonObject.put("average_delay", averageDelay);
            jsonObject.put("max_delay", maxDelay);
            jsonObject.put("min_delay", minDelay);
            jsonObject.put("discard", discard);
            utilSpecialParam.setArgs(jsonObject.toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTNetworkDetect] failed: " + e.toString());
        }
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * All five strings are sent under keys of the same names.
     */
    public void addUTConfShare(String confType, String confRole, String sharePage, String shareType, String shareTo) {

        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        utilSpecialParam.setArg1("ut_event_common_share_detail");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("confType", confType);
            jsonObject.put("confRole", confRole);
            jsonObject.put("sharePage", sharePage);
            jsonObject.put("shareType", shareType);
            jsonObject.put("shareTo", shareTo);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTConfShare] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * The new_ parameters go under keys prefixed apk_, and the origin_ ones under keys prefixed
     * origin_. fileSize goes in as a JSON number.
     */
    public void addUTUpgradeVerify(String result,
                                   String spendTime,
                                   String downloadUrl,
                                   long fileSize,
                                   String new_packageName,
                                   String origin_packageName,
                                   String new_version,
                                   String origin_version,
                                   int new_targetSdkVersion,
                                   int origin_targetSdkVersion,
                                   int new_minSdkVersion,
                                   int origin_minSdkVersion) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        utilSpecialParam.setArg1("ut_event_upgrade_verify");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("result", result)
                    .put("spendTime", spendTime)
                    .put("downloadUrl", downloadUrl)
                    .put("fileSize", fileSize)
                    .put("apk_packagename", new_packageName)
                    .put("origin_packagename", origin_packageName)
                    .put("apk_version", new_version)
                    .put("origin_version", origin_version)
                    .put("apk_targetSdkVersion", new_targetSdkVersion)
                    .put("origin_targetSdkVersion", origin_targetSdkVersion)
                    .put("apk_minSdkVersion", new_minSdkVersion)
                    .put("origin_minSdkVersion", origin_minSdkVersion);
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTUpgradeVerify] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * This record has no JSON args and is reported through finishEvent under "ut_index_launcher".
     */
    public void addUTLauncher() {
        HCLog.i(TAG, "addUTLauncher");
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.ACTION_COUNTER.getEventId());
        utilSpecialParam.setArg1("ut_event_action_counter");
        utilSpecialParam.setArg2("ut_event_common_launcher");
        //启动时长
        NativeSDK.getUtilsApi().finishEvent("ut_index_launcher", utilSpecialParam);
    }

    /**
     * Same rule as the save-file record: empty retCode or retMessage is left out, and retCode goes
     * under result.
     */
    public void addUTIdeaHubActivation(String retCode, String retMessage) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_ideahub_activation");
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(retCode)) {
                jsonObject.put("result", retCode);
            }
            if (!TextUtils.isEmpty(retMessage)) {
                jsonObject.put("errorMsg", retMessage);
            }
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTIdeaHubActivation] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * Same pattern again: only non-empty values are stored, under result and errorMsg.
     */
    public void addUTQueryRtmMessageFailed(String retCode, String retMessage) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_common_query_rtmmessage_failed");
        JSONObject jsonObject = new JSONObject();
        try {
            if (!TextUtils.isEmpty(retCode)) {
                jsonObject.put("result", retCode);
            }
            if (!TextUtils.isEmpty(retMessage)) {
                jsonObject.put("errorMsg", retMessage);
            }
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTQueryRtmMessageFailed] failed: " + e.toString());
        }
        utilSpecialParam.setArgs(jsonObject.toString());
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * args are set only when both puts succeed; otherwise the record is sent without args.
     */
    public void addUTCancelConf(String confId, int confState) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        utilSpecialParam.setArg1("ut_event_common_cancel_conf");
        try {
            utilSpecialParam.setArgs(new JSONObject()
                    .put("confId", confId)
                    .put("confState", confState)
                    .toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTCancelConf] failed: " + e.toString());
        }
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * The result is the only arg. The record is reported through finishEvent under
     * "ut_index_auto_login".
     */
    public void addUTAutoLoginResult(String retCode) {
        HCLog.i(TAG, "addUTAutoLoginResult");
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_auto_login");
        try {
            utilSpecialParam.setArgs(new JSONObject()
                    .put("result", retCode)
                    .toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTAutoLoginResult] failed: " + e.toString());
        }
        NativeSDK.getUtilsApi().finishEvent("ut_index_auto_login", utilSpecialParam);
    }

    /**
     * Implements the IUTHandle join hook. It is reported through finishEvent under
     * "ut_index_common_join_conf". The errorCode is the caller's string, not a number.
     */
    @Override
    public void addUTCommonJoinConf(String confId, int type, String errorCode, String errorMsg) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        utilSpecialParam.setArg1("ut_event_common_join_conf");
        try {
            utilSpecialParam.setArgs(new JSONObject()
                    .put("confId", confId)
                    .put("type", type)
                    .put("errorCode", errorCode)
                    .put("errorMsg", errorMsg)
                    .toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTCommonJoinConf] failed: " + e.toString());
        }
        NativeSDK.getUtilsApi().finishEvent("ut_index_common_join_conf", utilSpecialParam);
    }

    /**
     * By key: result goes under errorCode and msg under errorMsg. The record is reported through
     * finishEvent under "ut_index_common_book_conf".
     */
    public void addUTCommonBookConf(String result, String msg) {
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.UI.getEventId());
        utilSpecialParam.setArg1("ut_event_common_book_conf");
        try {
            utilSpecialParam.setArgs(new JSONObject()
                    .put("errorCode", result)
                    .put("errorMsg", msg)
                    .toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTCommonBookConf] failed: " + e.toString());
        }
        NativeSDK.getUtilsApi().finishEvent("ut_index_common_book_conf", utilSpecialParam);
    }

    /**
     * All measurement and the report run inside a Runnable handed to Foundation's thread handle,
     * not in the caller's body, so the method itself returns without waiting for them.
     */
    public void addUTDevicePerformanceLevel() {
        Foundation.getThreadHandle().start(new Runnable() {
            @Override
            public void run() {
                UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
                utilSpecialParam.setEventId(UTConstants.EventIdEnum.UI.getEventId());
                utilSpecialParam.setArg1("ut_event_common_device_performance_level");
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("deviceLevel", DevicePerformanceLevelUtil.judgeDevicePerformanceLevel(Utils.getApp()))
                            .put("ram", DevicePerformanceLevelUtil.getTotalMemory(Utils.getApp()))
                            .put("cpuCoreNumber", DevicePerformanceLevelUtil.getNumberOfCPUCores())
                            .put("cpuMaxFreq", DevicePerformanceLevelUtil.getCPUMaxFreqKHz())
                            .put("cpuName", DevicePerformanceLevelUtil.getHardWare());
                    // Args are set only if the whole chain succeeds. A JSONException still sends
                    // the record, just without args.
                    utilSpecialParam.setArgs(jsonObject.toString());
                } catch (JSONException e) {
                    HCLog.e(TAG, "[addUTDevicePerformanceLever] failed: " + e.toString());
                }
                NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
            }
        });
    }

    /**
     * ctrlType goes under result and miniCode under keyword. retCode is stored as a JSON number
     * under errorCode.
     */
    public void addUTIdeaShareConfCtrlResult(String ctrlType, String miniCode, int retCode) {
        HCLog.i(TAG, "addUTConfCtrlResult");
        UtilSpecialParam utilSpecialParam = new UtilSpecialParam();
        utilSpecialParam.setEventId(UTConstants.EventIdEnum.BIZ_API.getEventId());
        utilSpecialParam.setArg1("ut_event_biz_api");
        utilSpecialParam.setArg2("ut_event_ideaShare_ctrl");
        try {
            JSONObject jsonObject = new JSONObject()
                    .put("result", ctrlType);
            jsonObject.put("keyword", miniCode);
            jsonObject.put("errorCode", retCode);
            utilSpecialParam.setArgs(jsonObject.toString());
        } catch (JSONException e) {
            HCLog.e(TAG, "[addUTConfCtrlResult] failed: " + e.toString());
        }
        NativeSDK.getUtilsApi().addUserTrack(utilSpecialParam);
    }

    /**
     * The manifest value CHANNEL_ID is compared with the saved preference. No manifest value saves
     * and returns "uiSdk". A manifest "A" with nothing saved stores "A". A manifest "universal"
     * with "B" saved keeps "B". A manifest "C" with "B" saved replaces it with "C". On a first
     * install with a manifest "universal", the second branch stores "universal".
     */
    private static String getChannelId(Context context) {
        //获取meta数据
        String metaChannelId = MetaData.getMetaDataValue(context, "CHANNEL_ID");
        //已保存的渠道号，首次安装时为空
        String channelIdTemp = PreferenceUtils.read("mjet_preferences", "CHANNEL_ID", "", context);
        if (TextUtils.isEmpty(metaChannelId)) {
            HCLog.i(TAG, "[getChannelId] uiSdk.");
            channelIdTemp = "uiSdk";
            PreferenceUtils.save("mjet_preferences", "CHANNEL_ID", channelIdTemp, context);
        } else if (TextUtils.isEmpty(channelIdTemp)) {
            HCLog.i(TAG, "[getChannelId] first install. save channel id from meta data.");
            channelIdTemp = metaChannelId;
            PreferenceUtils.save("mjet_preferences", "CHANNEL_ID", channelIdTemp, context);
        } else if (metaChannelId.equals("universal")) {
            HCLog.i(TAG, "[getChannelId] Overwrite the installation. The channel ID remains unchanged.");
        } else {
            HCLog.i(TAG, "[getChannelId] Overwrite the installation. change the channel id.");
            channelIdTemp = metaChannelId;
            PreferenceUtils.save("mjet_preferences", "CHANNEL_ID", channelIdTemp, context);
        }
        return channelIdTemp;
    }
}
