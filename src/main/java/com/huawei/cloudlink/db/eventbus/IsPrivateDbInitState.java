/*
 * Immutable one-flag event that DBConfig.setApplication posts sticky, with true, once its
 * preferences are open.
 */
package com.huawei.cloudlink.db.eventbus;

/**
 * Sticky event: the SDK's private settings store is ready.
 */
public class IsPrivateDbInitState {
    private final boolean isPrivateDbInit;

    public IsPrivateDbInitState(boolean isPrivateDbInit) {
        this.isPrivateDbInit = isPrivateDbInit;
    }

    public boolean isPrivateDbInit() {
        return isPrivateDbInit;
    }
}
