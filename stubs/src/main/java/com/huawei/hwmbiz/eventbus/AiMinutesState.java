// Stand-in for the biz layer's AI minutes (meeting record) switch event (EventBus, sticky).
package com.huawei.hwmbiz.eventbus;

public class AiMinutesState {
    private final boolean enable;

    public AiMinutesState(boolean enable) {
        this.enable = enable;
    }

    public boolean isEnable() {
        return enable;
    }
}
