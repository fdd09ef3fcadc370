// Stand-in for the meeting engine's ended call record (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.SDKERR;

public class CallRecordInfo {
    private CallType callType;

    private String peerName;

    private String peerNumber;

    private boolean isCallOut;

    private boolean isConnected;

    private long startTime;

    private long endTime;

    private SDKERR endReason;

    public CallRecordInfo setCallType(CallType callType) {
        this.callType = callType;
        return this;
    }

    public CallType getCallType() {
        return callType;
    }

    public CallRecordInfo setPeerName(String peerName) {
        this.peerName = peerName;
        return this;
    }

    public String getPeerName() {
        return peerName;
    }

    public CallRecordInfo setPeerNumber(String peerNumber) {
        this.peerNumber = peerNumber;
        return this;
    }

    public String getPeerNumber() {
        return peerNumber;
    }

    public CallRecordInfo setIsCallOut(boolean isCallOut) {
        this.isCallOut = isCallOut;
        return this;
    }

    public boolean getIsCallOut() {
        return isCallOut;
    }

    public CallRecordInfo setIsConnected(boolean isConnected) {
        this.isConnected = isConnected;
        return this;
    }

    public boolean getIsConnected() {
        return isConnected;
    }

    public CallRecordInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public CallRecordInfo setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public CallRecordInfo setEndReason(SDKERR endReason) {
        this.endReason = endReason;
        return this;
    }

    public SDKERR getEndReason() {
        return endReason;
    }
}
