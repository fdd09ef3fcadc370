// Stand-in for the meeting engine's device settings for a conference (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

public class ConfDeviceConfig {
    private boolean isCamOn;

    private boolean isMicOn;

    public ConfDeviceConfig setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public ConfDeviceConfig setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }
}
