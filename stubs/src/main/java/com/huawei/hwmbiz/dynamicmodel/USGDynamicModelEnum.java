// Stand-in for the biz layer's list of downloadable media model folders (names of the stand-in's own choosing).
package com.huawei.hwmbiz.dynamicmodel;

public enum USGDynamicModelEnum {
    SEGMENTATION("model_segmentation"),
    DENOISE("model_denoise");

    private final String name;

    USGDynamicModelEnum(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
