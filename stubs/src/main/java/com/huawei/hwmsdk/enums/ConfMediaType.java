// Stand-in for the meeting engine's conference media types (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum ConfMediaType {
    CONF_MEDIA_AUDIO, CONF_MEDIA_VIDEO;

    // Conference kinds count 0 audio, 1 video, 2 audio and data, 3 video and data: odd ones carry video.
    public static ConfMediaType enumOf(int confTypeId) {
        return confTypeId % 2 == 1 ? CONF_MEDIA_VIDEO : CONF_MEDIA_AUDIO;
    }
}
