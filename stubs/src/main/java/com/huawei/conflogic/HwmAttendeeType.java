// Stand-in for the conference logic module's attendee type.
package com.huawei.conflogic;

public enum HwmAttendeeType {
    ATTENDEE_TYPE_NORMAL,
    ATTENDEE_TYPE_TELEPHONE
}
