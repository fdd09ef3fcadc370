// Stand-in for the biz layer's login failure handling: posts the account event that fits the engine's error.
package com.huawei.hwmbiz.login;

import com.huawei.hwmbiz.eventbus.AccountLockedState;
import com.huawei.hwmbiz.eventbus.AccountOrPasswordErrorState;
import com.huawei.hwmbiz.eventbus.TokenInvalidState;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.SDKERR;

import org.greenrobot.eventbus.EventBus;

public final class LoginCallbackWrapper {
    private static final String TAG = "LoginCallbackWrapper";

    private LoginCallbackWrapper() {
    }

    public static void handleLoginFailed(SDKERR sdkerr) {
        HCLog.i(TAG, "handleLoginFailed: " + sdkerr);
        if (sdkerr == SDKERR.SDKERR_LOGIN_ACCOUNT_LOCKED) {
            EventBus.getDefault().postSticky(new AccountLockedState());
        } else if (sdkerr == SDKERR.SDKERR_LOGIN_TOKEN_INVALID || sdkerr == SDKERR.CMS_USER_TOKEN_AUTH_FAILED) {
            EventBus.getDefault().post(new TokenInvalidState());
        } else if (sdkerr == SDKERR.SDKERR_LOGIN_ACCOUNT_OR_PASSWORD_ERROR) {
            EventBus.getDefault().postSticky(new AccountOrPasswordErrorState());
        }
    }
}
