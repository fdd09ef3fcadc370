// Stand-in for the meeting engine's external video frame description (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

public class VideoFrameParam {
    private int width;

    private int height;

    private int rotation;

    private int format;

    public VideoFrameParam setWidth(int width) {
        this.width = width;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public VideoFrameParam setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getHeight() {
        return height;
    }

    public VideoFrameParam setRotation(int rotation) {
        this.rotation = rotation;
        return this;
    }

    public VideoFrameParam setFormat(int format) {
        this.format = format;
        return this;
    }
}
