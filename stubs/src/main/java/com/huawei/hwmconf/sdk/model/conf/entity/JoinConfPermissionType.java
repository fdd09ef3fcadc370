// Stand-in for the conference UI's who-may-join choices, each carrying the engine's code for it.
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;

public enum JoinConfPermissionType {
    PERMIT_EVERYONE(ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE),
    PERMIT_SIGNED_IN_USER(ConfAllowJoinUserType.CONF_ALLOW_JOIN_LOGINED_USER),
    PERMIT_ENTERPRISE_USER(ConfAllowJoinUserType.CONF_ALLOW_JOIN_IN_COMPANY_USER),
    PERMIT_INVITED_USER(ConfAllowJoinUserType.CONF_ALLOW_JOIN_INVITED_USER);

    private final ConfAllowJoinUserType allowJoinUserType;

    JoinConfPermissionType(ConfAllowJoinUserType allowJoinUserType) {
        this.allowJoinUserType = allowJoinUserType;
    }

    public int getCallTypeCode() {
        return allowJoinUserType.getValue();
    }
}
