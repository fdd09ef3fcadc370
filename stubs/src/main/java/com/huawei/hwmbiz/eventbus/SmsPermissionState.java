// Stand-in for the biz layer's booking SMS permission event (EventBus, sticky).
package com.huawei.hwmbiz.eventbus;

public class SmsPermissionState {
    private final boolean enable;

    public SmsPermissionState(boolean enable) {
        this.enable = enable;
    }

    public boolean isSmsEnable() {
        return enable;
    }
}
