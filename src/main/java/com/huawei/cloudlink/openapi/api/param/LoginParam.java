/*
 * Plain holder that the open API's login reads. Each setter stores its value as given, with no
 * checks, and returns this, so calls chain as in ExampleRun.
 */
package com.huawei.cloudlink.openapi.api.param;

import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

/**
 * Sign-in parameters; setters return this for chaining. The password must be 1 to 32 characters.
 */
@OpenSdkClass(name = "LoginParam")
public class LoginParam {
    private String account;

    private String password;

    /**
     * Defaults to the password type, so password sign-in needs no call to setLoginAuthType.
     */
    private LoginAuthType loginAuthType = LoginAuthType.Huawei_Account_Password;

    public String getAccount() {
        return account;
    }

    public LoginParam setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getPassword() {
        return password;
    }

    public LoginParam setPassword(String password) {
        this.password = password;
        return this;
    }

    public LoginAuthType getLoginAuthType() {
        return loginAuthType;
    }

    public LoginParam setLoginAuthType(LoginAuthType loginAuthType) {
        this.loginAuthType = loginAuthType;
        return this;
    }
}
