// Stand-in for the meeting engine's account sign-in data (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

public class AccountAuthInfo {
    private String account;

    private String password;

    public AccountAuthInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public AccountAuthInfo setPassword(String password) {
        this.password = password;
        return this;
    }

    public String getPassword() {
        return password;
    }
}
