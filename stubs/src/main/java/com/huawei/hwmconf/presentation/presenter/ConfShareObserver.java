// Stand-in for the conference UI's ConfShareObserver presenter singleton (made at SDK start, before any notification).
package com.huawei.hwmconf.presentation.presenter;

public final class ConfShareObserver {
    private static final ConfShareObserver INSTANCE = new ConfShareObserver();

    private ConfShareObserver() {
    }

    public static ConfShareObserver getInstance() {
        return INSTANCE;
    }
}
