// Stand-in for the meeting engine's device API (the native SDK is not available here).
package com.huawei.hwmsdk;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VideoResolutionMode;
import com.huawei.hwmsdk.model.param.VideoFrameParam;
import com.huawei.hwmsdk.model.result.VideoRenderInfo;

public class DeviceMgrApi {
    private static final String TAG = "DeviceMgrApi";

    private final MeetingService service = MeetingService.getInstance();

    private volatile boolean cameraOn;

    private volatile VideoResolutionMode resolutionMode = VideoResolutionMode.VIDEO_RESOLUTION_MODE_AUTO;

    private volatile VideoRenderInfo renderInfo;

    private volatile long capturedFrames;

    DeviceMgrApi() {
    }

    public boolean getCameraState() {
        return cameraOn;
    }

    public void openCamera(boolean open) {
        cameraOn = open;
        HCLog.i(TAG, "camera " + (open ? "on" : "off"));
    }

    public void setVideoResolutionMode(VideoResolutionMode mode) {
        resolutionMode = mode;
    }

    public VideoResolutionMode getVideoResolutionMode() {
        return resolutionMode;
    }

    public void setVideoRenderEx(VideoRenderInfo info) {
        renderInfo = info;
    }

    public VideoRenderInfo getVideoRenderInfo() {
        return renderInfo;
    }

    public SDKERR setCaptureInput(VideoFrameParam param, byte[] frame, int length) {
        synchronized (service) {
            boolean videoConf = service.currentConf != null && service.currentConf.mediaType == ConfMediaType.CONF_MEDIA_VIDEO;
            boolean videoCall = service.currentCall != null && service.currentCall.callType == CallType.IP_VIDEO;
            if (!videoConf && !videoCall) {
                return SDKERR.SDKERR_NOT_IN_CONF;
            }
        }
        if (param == null || frame == null || param.getWidth() <= 0 || param.getHeight() <= 0
                || length > frame.length || length < param.getWidth() * param.getHeight()) {
            return SDKERR.SDKERR_INVALID_PARAM;
        }
        capturedFrames++;
        return SDKERR.SDKERR_SUCCESS;
    }

    public long getCapturedFrameCount() {
        return capturedFrames;
    }
}
