// Stand-in for the meeting engine's screen-share API (the native SDK is not available here).
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

public class ConfShareApi {
    private final MeetingService service = MeetingService.getInstance();

    ConfShareApi() {
    }

    public ProactiveSharingInfo getProactiveSharingInfo() {
        return new ProactiveSharingInfo(service.isSharing);
    }

    public void startProactiveSharing(SdkCallback<Void> callback) {
        setSharing(true, callback);
    }

    public void stopProactiveSharing(SdkCallback<Void> callback) {
        setSharing(false, callback);
    }

    private void setSharing(boolean sharing, SdkCallback<Void> callback) {
        synchronized (service) {
            if (service.currentConf == null) {
                LoginApi.fail(callback, SDKERR.SDKERR_NOT_IN_CONF);
                return;
            }
            service.isSharing = sharing;
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }
}
