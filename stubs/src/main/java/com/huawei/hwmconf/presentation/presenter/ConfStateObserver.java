// Stand-in for the conference UI's ConfStateObserver presenter singleton (made at SDK start, before any notification).
package com.huawei.hwmconf.presentation.presenter;

public final class ConfStateObserver {
    private static final ConfStateObserver INSTANCE = new ConfStateObserver();

    private ConfStateObserver() {
    }

    public static ConfStateObserver getInstance() {
        return INSTANCE;
    }
}
