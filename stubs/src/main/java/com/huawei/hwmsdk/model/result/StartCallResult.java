// Stand-in for the meeting engine's start-call result (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

public class StartCallResult {
    private String callId;

    public StartCallResult setCallId(String callId) {
        this.callId = callId;
        return this;
    }

    public String getCallId() {
        return callId;
    }
}
