// Stand-in for the meeting engine's attendee types (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum AttendeeType {
    ATTENDEE_TYPE_NORMAL, ATTENDEE_TYPE_PSTN, ATTENDEE_TYPE_TERMINAL
}
