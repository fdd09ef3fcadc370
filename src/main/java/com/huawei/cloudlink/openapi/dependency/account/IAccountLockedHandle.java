/*
 * Callback for a locked account; the state passed in may be null.
 */
package com.huawei.cloudlink.openapi.dependency.account;

import android.support.annotation.Nullable;

import com.huawei.hwmbiz.eventbus.AccountLockedState;

public interface IAccountLockedHandle {
    void onAccountLocked(@Nullable AccountLockedState state);
}
