// Stand-in for the meeting engine's conference server types of the login (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum LoginConfServerType {
    LOGIN_CONF_SERVER_TYPE_MCU, LOGIN_CONF_SERVER_TYPE_RTC
}
