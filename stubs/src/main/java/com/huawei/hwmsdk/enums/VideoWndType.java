// Stand-in for the meeting engine's video window types (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum VideoWndType {
    VIDEO_WND_LOCAL, VIDEO_WND_REMOTE
}
