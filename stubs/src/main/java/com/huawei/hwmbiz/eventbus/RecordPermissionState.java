// Stand-in for the biz layer's record permission event (EventBus, sticky).
package com.huawei.hwmbiz.eventbus;

public class RecordPermissionState {
    private final boolean enable;

    public RecordPermissionState(boolean enable) {
        this.enable = enable;
    }

    public boolean hasRecordPermission() {
        return enable;
    }
}
