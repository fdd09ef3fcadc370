// Stand-in for the meeting engine's incoming call information (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

public class CallInComingInfo {
    private String displayName;

    private String number;

    private CallType callType;

    public CallInComingInfo setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public CallInComingInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public CallInComingInfo setCallType(CallType callType) {
        this.callType = callType;
        return this;
    }

    public CallType getCallType() {
        return callType;
    }
}
