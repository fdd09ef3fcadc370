/*
 * Callback contract for account-level session events: an invalid token, a locked account, wrong
 * credentials, and being kicked out.
 */
package com.huawei.cloudlink.openapi.dependency.account;

import android.support.annotation.Nullable;

import com.huawei.hwmbiz.eventbus.AccountLockedState;
import com.huawei.hwmbiz.eventbus.AccountOrPasswordErrorState;
import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmbiz.eventbus.TokenInvalidState;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

@OpenSdkClass(name = "IAccountEventHandle")
public interface IAccountEventHandle {
    void onTokenInvalid(@Nullable TokenInvalidState state);

    void onAccountLocked(@Nullable AccountLockedState state);

    void onAccountOrPasswordError(@Nullable AccountOrPasswordErrorState state);

    /**
     * Like the other callbacks, the state argument may be null, so implementations must check it
     * before use.
     */
    void onKickedOut(@Nullable KickOutState state);
}
