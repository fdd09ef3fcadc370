// Stand-in for the meeting engine's conference roles (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum ConfRole {
    ROLE_HOST, ROLE_ATTENDEE, ROLE_AUDIENCE
}
