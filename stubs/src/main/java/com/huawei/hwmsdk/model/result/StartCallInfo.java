// Stand-in for the meeting engine's start-call parameters (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;

public class StartCallInfo {
    private CallType callType;

    private CallBasicMemberInfo calleeInfo;

    private boolean isCamOn;

    private boolean isMicOn;

    public StartCallInfo setCallType(CallType callType) {
        this.callType = callType;
        return this;
    }

    public CallType getCallType() {
        return callType;
    }

    public StartCallInfo setCalleeInfo(CallBasicMemberInfo calleeInfo) {
        this.calleeInfo = calleeInfo;
        return this;
    }

    public CallBasicMemberInfo getCalleeInfo() {
        return calleeInfo;
    }

    public StartCallInfo setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public StartCallInfo setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }
}
