package com.huawei.cloudlink.openapi.api.param;

import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

/**
 * Conference kinds. getId returns 0 to 3 in declaration order, and the descriptions are display
 * labels.
 */
@OpenSdkClass(name = "ConfType")
public enum ConfType {
    /**
     * 语音会议
     */
    CONF_AUDIO(0, "语音会议"),

    /**
     * 视频会议
     */
    CONF_VIDEO(1, "视频会议"),

    /**
     * 语音数据会议
     */
    CONF_AUDIO_AND_DATA(2, "语音数据会议"),

    /**
     * 视频数据会议
     */
    CONF_VIDEO_AND_DATA(3, "视频数据会议");

    /**
     * 构造函数
     *
     * @param id          id
     * @param description description
     */
    ConfType(int id, String description) {
        this.id = id;
        this.description = description;
    }

    /**
     * getId
     *
     * @return int
     */
    public int getId() {
        return id;
    }

    /**
     * getDescription
     *
     * @return string
     */
    public String getDescription() {
        return description;
    }

    private int id;

    private String description;
}
