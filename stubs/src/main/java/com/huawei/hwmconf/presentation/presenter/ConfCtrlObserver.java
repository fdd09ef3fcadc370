// Stand-in for the conference UI's ConfCtrlObserver presenter singleton (made at SDK start, before any notification).
package com.huawei.hwmconf.presentation.presenter;

public final class ConfCtrlObserver {
    private static final ConfCtrlObserver INSTANCE = new ConfCtrlObserver();

    private ConfCtrlObserver() {
    }

    public static ConfCtrlObserver getInstance() {
        return INSTANCE;
    }
}
