// Stand-in for the conference UI's external video frame handed in by the app.
package com.huawei.hwmconf.sdk.model.conf.entity;

public class VideoFrameParam {
    private int frameWidth;

    private int frameHeight;

    private DisplayRotation displayRotation = DisplayRotation.ROTATION_0;

    private VideoFrameFormat videoFrameFormat = VideoFrameFormat.I420;

    private byte[] frameDate;

    public int getFrameWidth() {
        return frameWidth;
    }

    public VideoFrameParam setFrameWidth(int frameWidth) {
        this.frameWidth = frameWidth;
        return this;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    public VideoFrameParam setFrameHeight(int frameHeight) {
        this.frameHeight = frameHeight;
        return this;
    }

    public DisplayRotation getDisplayRotation() {
        return displayRotation;
    }

    public VideoFrameParam setDisplayRotation(DisplayRotation displayRotation) {
        this.displayRotation = displayRotation;
        return this;
    }

    public VideoFrameFormat getVideoFrameFormat() {
        return videoFrameFormat;
    }

    public VideoFrameParam setVideoFrameFormat(VideoFrameFormat videoFrameFormat) {
        this.videoFrameFormat = videoFrameFormat;
        return this;
    }

    public byte[] getFrameDate() {
        return frameDate;
    }

    public VideoFrameParam setFrameDate(byte[] frameDate) {
        this.frameDate = frameDate;
        return this;
    }

    public enum DisplayRotation {
        ROTATION_0(0), ROTATION_90(1), ROTATION_180(2), ROTATION_270(3);

        private final int index;

        DisplayRotation(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }

    public enum VideoFrameFormat {
        I420(0), NV21(1), RGBA(2);

        private final int index;

        VideoFrameFormat(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}
