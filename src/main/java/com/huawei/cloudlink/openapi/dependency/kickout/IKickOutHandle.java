/*
 * Callback for being kicked out; the state passed in may be null.
 */
package com.huawei.cloudlink.openapi.dependency.kickout;

import android.support.annotation.Nullable;

import com.huawei.hwmbiz.eventbus.KickOutState;

public interface IKickOutHandle {
    void onKickedOut(@Nullable KickOutState kickOutState);
}
