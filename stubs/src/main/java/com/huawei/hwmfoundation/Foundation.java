// Stand-in for the foundation module's entry point: keeps the handles and app facts the SDK gives it.
package com.huawei.hwmfoundation;

import com.huawei.hwmfoundation.depency.ICrashReportHandle;
import com.huawei.hwmfoundation.depency.IFileProvider;
import com.huawei.hwmfoundation.depency.IHuaweiApiClientHandle;
import com.huawei.hwmfoundation.depency.IJavaLoggerHandler;
import com.huawei.hwmfoundation.depency.ILoggerHandle;
import com.huawei.hwmfoundation.depency.IPermissionHandle;
import com.huawei.hwmfoundation.depency.IThreadpoolHandle;
import com.huawei.hwmfoundation.depency.IUTHandle;
import com.huawei.hwmfoundation.foregroundservice.HWForegroundServiceManager;

public final class Foundation {
    private static volatile ICrashReportHandle crashReportHandle;
    private static volatile ILoggerHandle loggerHandle;
    private static volatile IThreadpoolHandle threadpoolHandle;
    private static volatile IHuaweiApiClientHandle apiClientHandle;
    private static volatile IFileProvider fileProvider;
    private static volatile IPermissionHandle permissionHandle;
    private static volatile IJavaLoggerHandler javaLoggerHandler;
    private static volatile HWForegroundServiceManager foregroundServiceManager;
    private static volatile IUTHandle utHandle;
    private static volatile String appid;
    private static volatile String version;
    private static volatile String osName;

    private Foundation() {
    }

    public static void init(ICrashReportHandle crashReport, ILoggerHandle logger, IThreadpoolHandle threadpool,
            IHuaweiApiClientHandle apiClient, IFileProvider provider, IPermissionHandle permission,
            IJavaLoggerHandler javaLogger, HWForegroundServiceManager fgServiceManager, IUTHandle ut) {
        crashReportHandle = crashReport;
        loggerHandle = logger;
        threadpoolHandle = threadpool;
        apiClientHandle = apiClient;
        fileProvider = provider;
        permissionHandle = permission;
        javaLoggerHandler = javaLogger;
        foregroundServiceManager = fgServiceManager;
        utHandle = ut;
    }

    public static ILoggerHandle getLogger() {
        return loggerHandle;
    }

    public static IThreadpoolHandle getThreadHandle() {
        return threadpoolHandle;
    }

    public static IUTHandle getUTHandle() {
        return utHandle;
    }

    public static IJavaLoggerHandler getJavaLoggerHandler() {
        return javaLoggerHandler;
    }

    public static IPermissionHandle getPermissionHandle() {
        return permissionHandle;
    }

    public static void setAppid(String id) {
        appid = id;
    }

    public static String getAppid() {
        return appid;
    }

    public static void setVersion(String ver) {
        version = ver;
    }

    public static String getVersion() {
        return version;
    }

    public static void setoSName(String name) {
        osName = name;
    }

    public static String getOSName() {
        return osName;
    }
}
