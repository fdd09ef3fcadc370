// Stand-in for the conference UI's conference kinds (ids as the engine's media type reads them: odd ids carry video).
package com.huawei.hwmconf.sdk.model.conf.entity;

public enum MeetingType {
    CONF_AUDIO(0),
    CONF_VIDEO(1),
    CONF_AUDIO_AND_DATA(2),
    CONF_VIDEO_AND_DATA(3);

    private final int id;

    MeetingType(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
