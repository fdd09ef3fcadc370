// Stand-in for the meeting engine's video window display modes (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum VideoWndDisplayMode {
    VIDEO_WND_DISPLAY_FULL, VIDEO_WND_DISPLAY_CROP, VIDEO_WND_DISPLAY_ORIGINAL
}
