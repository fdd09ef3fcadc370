// Stand-in for the biz layer's kicked-out event (EventBus, sticky).
package com.huawei.hwmbiz.eventbus;

public class KickOutState {
    private final String reason;

    public KickOutState(String reason) {
        this.reason = reason;
    }

    @Override
    public String toString() {
        return "KickOutState{reason=" + reason + "}";
    }
}
