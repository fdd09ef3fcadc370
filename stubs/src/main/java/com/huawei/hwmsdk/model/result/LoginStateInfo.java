// Stand-in for the meeting engine's sign-in state (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.LoginConfServerType;

public class LoginStateInfo {
    private String account;

    private LoginConfServerType confServerType;

    public LoginStateInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public LoginStateInfo setConfServerType(LoginConfServerType confServerType) {
        this.confServerType = confServerType;
        return this;
    }

    public LoginConfServerType getConfServerType() {
        return confServerType;
    }
}
