// Stand-in for the conference UI's ConfMgrObserver presenter singleton (made at SDK start, before any notification).
package com.huawei.hwmconf.presentation.presenter;

public final class ConfMgrObserver {
    private static final ConfMgrObserver INSTANCE = new ConfMgrObserver();

    private ConfMgrObserver() {
    }

    public static ConfMgrObserver getInstance() {
        return INSTANCE;
    }
}
