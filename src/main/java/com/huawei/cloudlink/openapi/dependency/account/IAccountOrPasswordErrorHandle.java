/*
 * Callback for a wrong account or password; the state passed in may be null.
 */
package com.huawei.cloudlink.openapi.dependency.account;

import android.support.annotation.Nullable;

import com.huawei.hwmbiz.eventbus.AccountOrPasswordErrorState;

public interface IAccountOrPasswordErrorHandle {
    void onAccountOrPasswordError(@Nullable AccountOrPasswordErrorState state);
}
