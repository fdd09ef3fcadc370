// Stand-in for the meeting engine's who may join a conference (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum ConfAllowJoinUserType {
    CONF_ALLOW_JOIN_ANYONE(0), CONF_ALLOW_JOIN_LOGINED_USER(1), CONF_ALLOW_JOIN_IN_COMPANY_USER(2), CONF_ALLOW_JOIN_INVITED_USER(3);

    private final int value;

    ConfAllowJoinUserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static ConfAllowJoinUserType enumOf(int value) {
        for (ConfAllowJoinUserType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return CONF_ALLOW_JOIN_ANYONE;
    }
}
