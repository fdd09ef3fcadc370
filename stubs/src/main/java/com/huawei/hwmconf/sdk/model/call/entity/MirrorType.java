// Stand-in for the conference UI's local video mirror choices (indexes are plain choices).
package com.huawei.hwmconf.sdk.model.call.entity;

public enum MirrorType {
    MIRROR_NONE(0, "no mirror"),
    MIRROR_HORIZONTAL(1, "horizontal mirror"),
    MIRROR_VERTICAL(2, "vertical mirror");

    private final int index;

    private final String description;

    MirrorType(int index, String description) {
        this.index = index;
        this.description = description;
    }

    public int getIndex() {
        return index;
    }

    public String getDescription() {
        return description;
    }
}
