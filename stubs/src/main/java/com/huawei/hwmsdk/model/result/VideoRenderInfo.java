// Stand-in for the meeting engine's video render settings (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.enums.VideoWndType;

public class VideoRenderInfo {
    private VideoWndType renderType;

    private VideoWndDisplayMode displayType;

    private int mirrorType;

    public VideoRenderInfo setRenderType(VideoWndType renderType) {
        this.renderType = renderType;
        return this;
    }

    public VideoWndType getRenderType() {
        return renderType;
    }

    public VideoRenderInfo setDisplayType(VideoWndDisplayMode displayType) {
        this.displayType = displayType;
        return this;
    }

    public VideoWndDisplayMode getDisplayType() {
        return displayType;
    }

    public VideoRenderInfo setMirrorType(int mirrorType) {
        this.mirrorType = mirrorType;
        return this;
    }

    public int getMirrorType() {
        return mirrorType;
    }
}
