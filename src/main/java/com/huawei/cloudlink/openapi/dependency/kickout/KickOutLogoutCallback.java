/*
 * Logout result callback that carries the kick-out handle and state. On success the badge-clearing
 * task is posted to the global handler, and that task calls doAfterKickOut. On failure
 * doAfterKickOut is called directly.
 */
package com.huawei.cloudlink.openapi.dependency.kickout;

import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

class KickOutLogoutCallback implements SdkCallback<Void> {
    final KickOutSilentHandle handle;
    final KickOutState state;

    KickOutLogoutCallback(KickOutSilentHandle handle, KickOutState state) {
        this.handle = handle;
        this.state = state;
    }

    @Override
    public void onSuccess(Void result) {
        //清除桌面角标后回调 doAfterKickOut
        ConfMsgHandler.getInstance().getGlobalHandler().post(new KickOutBadgeClearTask(this));
    }

    @Override
    public void onFailed(SDKERR reason) {
        // A failed logout skips the badge reset but still lets the handle finish its kick-out
        // work.
        this.handle.doAfterKickOut(this.state);
    }
}
