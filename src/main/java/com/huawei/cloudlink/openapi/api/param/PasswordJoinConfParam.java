/*
 * Adds a password to the join parameters. Its toString never includes the password itself.
 */
package com.huawei.cloudlink.openapi.api.param;

import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

@OpenSdkClass(name = "PasswordJoinConfParam")
public class PasswordJoinConfParam extends JoinConfParam<PasswordJoinConfParam> {
    private String password;

    public String getPassword() {
        return password;
    }

    public PasswordJoinConfParam setPassword(String password) {
        this.password = password;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Only the length is logged. For example, "abc" gives " password length: 3", and null
        // gives 0.
        builder.append(super.toString())
                .append(" password length: ")
                .append(password == null ? 0 : password.length());
        return builder.toString();
    }
}
