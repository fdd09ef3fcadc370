// Stand-in for the meeting engine's call types (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum CallType {
    IP_AUDIO, IP_VIDEO
}
