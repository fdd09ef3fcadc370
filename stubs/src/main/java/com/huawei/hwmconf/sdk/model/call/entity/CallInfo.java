// Stand-in for the conference UI's ended-call summary handed to the app's CLMNotifyHandler.
package com.huawei.hwmconf.sdk.model.call.entity;

public class CallInfo {
    private String peerName;

    private String peerNumber;

    private boolean isVideo;

    private boolean isCallOut;

    private boolean isConnected;

    private long startTime;

    private long endTime;

    private int endReason;

    public String getPeerName() {
        return peerName;
    }

    public CallInfo setPeerName(String peerName) {
        this.peerName = peerName;
        return this;
    }

    public String getPeerNumber() {
        return peerNumber;
    }

    public CallInfo setPeerNumber(String peerNumber) {
        this.peerNumber = peerNumber;
        return this;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public CallInfo setVideo(boolean video) {
        isVideo = video;
        return this;
    }

    public boolean isCallOut() {
        return isCallOut;
    }

    public CallInfo setCallOut(boolean callOut) {
        isCallOut = callOut;
        return this;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public CallInfo setConnected(boolean connected) {
        isConnected = connected;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public CallInfo setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public CallInfo setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public int getEndReason() {
        return endReason;
    }

    public CallInfo setEndReason(int endReason) {
        this.endReason = endReason;
        return this;
    }
}
