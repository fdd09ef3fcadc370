// Stand-in for the biz layer's login result, handed to the app's login callback.
package com.huawei.hwmbiz.eventbus;

import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

public class LoginResult {
    private final LoginPrivateResultInfo loginPrivateResultInfo;

    public LoginResult(LoginPrivateResultInfo loginPrivateResultInfo) {
        this.loginPrivateResultInfo = loginPrivateResultInfo;
    }

    public LoginPrivateResultInfo getLoginPrivateResultInfo() {
        return loginPrivateResultInfo;
    }
}
