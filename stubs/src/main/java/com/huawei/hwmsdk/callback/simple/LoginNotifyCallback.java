// Stand-in for the meeting engine's login notification callback (the native SDK is not available here).
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.PushUserMessageType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CorpConfigParam;

public class LoginNotifyCallback {
    public void onKickoutNotify(KickoutReason reason, String reasonDesc) {
    }

    public void onConfigInfoChanged(String config) {
    }

    public void onCorpConfigInfoChanged(CorpConfigParam corpConfigParam) {
    }

    public void onPushUserMessageNotify(SDKERR result, PushUserMessageType type) {
    }

    public void onLoginErrorNotify(SDKERR result, String description) {
    }

    public void onSipStateChanged(boolean registered) {
    }
}
