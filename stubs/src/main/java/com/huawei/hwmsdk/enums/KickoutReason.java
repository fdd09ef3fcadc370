// Stand-in for the meeting engine's kick-out reasons (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum KickoutReason {
    KICKOUT_BY_OTHER_DEVICE, KICKOUT_BY_SERVER
}
