// Stand-in for the conference UI's ShareObserver presenter singleton (made at SDK start, before any notification).
package com.huawei.hwmconf.presentation.presenter;

public final class ShareObserver {
    private static final ShareObserver INSTANCE = new ShareObserver();

    private ShareObserver() {
    }

    public static ShareObserver getInstance() {
        return INSTANCE;
    }
}
