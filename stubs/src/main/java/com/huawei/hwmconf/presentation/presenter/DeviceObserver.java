// Stand-in for the conference UI's DeviceObserver presenter singleton (made at SDK start, before any notification).
package com.huawei.hwmconf.presentation.presenter;

public final class DeviceObserver {
    private static final DeviceObserver INSTANCE = new DeviceObserver();

    private DeviceObserver() {
    }

    public static DeviceObserver getInstance() {
        return INSTANCE;
    }
}
