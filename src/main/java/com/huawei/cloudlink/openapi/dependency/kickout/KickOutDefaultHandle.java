/*
 * Kick-out handle whose follow-up step does nothing, so only the inherited leave-conference and
 * logout steps run.
 */
package com.huawei.cloudlink.openapi.dependency.kickout;

import android.support.annotation.Nullable;

import com.huawei.hwmbiz.eventbus.KickOutState;

public class KickOutDefaultHandle extends KickOutSilentHandle {
    @Override
    public void doAfterKickOut(@Nullable KickOutState state) {
    }
}
