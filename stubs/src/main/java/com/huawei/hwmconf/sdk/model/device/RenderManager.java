// Stand-in for the conference UI's video render settings: the local view's display mode goes to the engine, the share view's is kept here.
package com.huawei.hwmconf.sdk.model.device;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.enums.VideoWndType;
import com.huawei.hwmsdk.model.result.VideoRenderInfo;

public class RenderManager {
    private static final String TAG = "RenderManager";

    private static final RenderManager INSTANCE = new RenderManager();

    private VideoWndDisplayMode shareDisplayMode = VideoWndDisplayMode.VIDEO_WND_DISPLAY_ORIGINAL;

    private RenderManager() {
    }

    public static RenderManager getIns() {
        return INSTANCE;
    }

    // The local view keeps the mirror type it has.
    public synchronized SDKERR setRenderDisPlayMode(VideoWndDisplayMode local, VideoWndDisplayMode share) {
        if (local == null || share == null) {
            HCLog.e(TAG, "display mode missing");
            return SDKERR.SDKERR_INVALID_PARAM;
        }
        VideoRenderInfo current = NativeSDK.getDeviceMgrApi().getVideoRenderInfo();
        int mirrorType = current != null && current.getRenderType() == VideoWndType.VIDEO_WND_LOCAL
                ? current.getMirrorType() : 0;
        NativeSDK.getDeviceMgrApi().setVideoRenderEx(new VideoRenderInfo()
                .setRenderType(VideoWndType.VIDEO_WND_LOCAL)
                .setDisplayType(local)
                .setMirrorType(mirrorType));
        shareDisplayMode = share;
        return SDKERR.SDKERR_SUCCESS;
    }

    public synchronized VideoWndDisplayMode getShareDisplayMode() {
        return shareDisplayMode;
    }
}
