/*
 * Two constants; LoginParam uses the first when none is set.
 */
package com.huawei.cloudlink.openapi.api.param;

/**
 * How LoginParam signs in: with the account's password, or with an access token.
 */
public enum LoginAuthType {
    Huawei_Account_Password,
    Huawei_Account_Accessoken
}
