// Stand-in for the meeting engine's conference state API (the native SDK is not available here).
package com.huawei.hwmsdk;

import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.MeetingInfo;

public class ConfStateApi {
    private final MeetingService service = MeetingService.getInstance();

    ConfStateApi() {
    }

    public MeetingInfo getMeetingInfo() {
        synchronized (service) {
            return service.meetingInfo();
        }
    }

    public boolean getConfIsConnected() {
        return service.currentConf != null;
    }

    public ConfRole getSelfRole() {
        return service.selfRole;
    }

    public void addConfStateNotifyCallback(ConfStateNotifyCallback callback) {
        NativeSDK.register(service.confStateCallbacks, callback, "ConfStateNotifyCallback");
    }
}
