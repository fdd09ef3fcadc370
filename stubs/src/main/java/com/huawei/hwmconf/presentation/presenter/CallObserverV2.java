// Stand-in for the conference UI's CallObserverV2 presenter singleton (made at SDK start, before any notification).
package com.huawei.hwmconf.presentation.presenter;

public final class CallObserverV2 {
    private static final CallObserverV2 INSTANCE = new CallObserverV2();

    private CallObserverV2() {
    }

    public static CallObserverV2 getInstance() {
        return INSTANCE;
    }
}
