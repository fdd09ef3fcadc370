// Stand-in for the meeting engine's start-up state (the native SDK is not available here).
package com.huawei.hwmsdk;

public final class SdkPreInit {
    private static final SdkPreInit INSTANCE = new SdkPreInit();

    private volatile boolean init;

    private SdkPreInit() {
    }

    public static SdkPreInit getInstance() {
        return INSTANCE;
    }

    public boolean isInit() {
        return init;
    }

    void setInit(boolean init) {
        this.init = init;
    }
}
