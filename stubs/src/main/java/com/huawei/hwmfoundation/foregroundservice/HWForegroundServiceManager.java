// Stand-in for the foundation module's foreground-service manager handed to Foundation.init.
package com.huawei.hwmfoundation.foregroundservice;

public final class HWForegroundServiceManager {
    private static final HWForegroundServiceManager INSTANCE = new HWForegroundServiceManager();

    private HWForegroundServiceManager() {
    }

    public static HWForegroundServiceManager getInstance() {
        return INSTANCE;
    }
}
