/*
 * Callback for an invalid token; the state passed in may be null.
 */
package com.huawei.cloudlink.openapi.dependency.account;

import android.support.annotation.Nullable;

import com.huawei.hwmbiz.eventbus.TokenInvalidState;

public interface ITokenInvalidHandle {
    void onTokenInvalid(@Nullable TokenInvalidState state);
}
