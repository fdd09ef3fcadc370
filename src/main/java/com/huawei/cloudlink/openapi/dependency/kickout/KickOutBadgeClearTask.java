/*
 * Runs after a successful kick-out logout. It resets the launcher icon badge to 0, keyed by the
 * package's launch activity class name. It then calls the owning handle's doAfterKickOut with the
 * stored state.
 */
package com.huawei.cloudlink.openapi.dependency.kickout;

import android.app.Activity;
import android.content.Context;

import com.huawei.hwmfoundation.utils.HuaweiBadgeUtil;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;

class KickOutBadgeClearTask implements Runnable {

    final KickOutLogoutCallback callback;

    KickOutBadgeClearTask(KickOutLogoutCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        Activity curActivity = HCActivityManager.getInstance().getCurActivity();
        // With no current activity, neither the badge reset nor doAfterKickOut happens.
        if (curActivity != null) {
            Context applicationContext = curActivity.getApplicationContext();
            HuaweiBadgeUtil.updateBadgeNum(applicationContext, 0,
                applicationContext.getPackageManager().getLaunchIntentForPackage(
                    applicationContext.getPackageName()).getComponent().getClassName());
            callback.handle.doAfterKickOut(callback.state);
        }
    }
}
