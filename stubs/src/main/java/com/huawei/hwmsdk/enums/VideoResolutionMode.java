// Stand-in for the meeting engine's video resolution modes (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum VideoResolutionMode {
    VIDEO_RESOLUTION_MODE_AUTO, VIDEO_RESOLUTION_MODE_360, VIDEO_RESOLUTION_MODE_720
}
