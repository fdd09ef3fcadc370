// Stand-in for the meeting engine's screen-share state (the native SDK is not available here).
package com.huawei.hwmsdk;

public class ProactiveSharingInfo {
    private final boolean isSharing;

    ProactiveSharingInfo(boolean isSharing) {
        this.isSharing = isSharing;
    }

    public boolean getIsSharing() {
        return isSharing;
    }
}
