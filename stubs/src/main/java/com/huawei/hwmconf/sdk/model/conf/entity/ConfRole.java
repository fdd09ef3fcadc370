// Stand-in for the conference UI's attendee roles.
package com.huawei.hwmconf.sdk.model.conf.entity;

public enum ConfRole {
    HOST,
    ATTENDEE,
    AUDIENCE
}
