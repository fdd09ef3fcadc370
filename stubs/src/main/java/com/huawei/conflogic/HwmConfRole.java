// Stand-in for the conference logic module's attendee role.
package com.huawei.conflogic;

public enum HwmConfRole {
    CONF_ROLE_ATTENDEE,
    CONF_ROLE_CHAIRMAN
}
