// Stand-in for the biz layer's SIP registration event (EventBus, sticky).
package com.huawei.hwmbiz.eventbus;

public class SipState {
    private final boolean callEnable;

    public SipState(boolean callEnable) {
        this.callEnable = callEnable;
    }

    public boolean isCallEnable() {
        return callEnable;
    }

    @Override
    public String toString() {
        return "SipState{callEnable=" + callEnable + "}";
    }
}
