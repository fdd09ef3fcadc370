// Stand-in for the conference UI's state of the current call or conference.
package com.huawei.hwmconf.presentation;

import com.huawei.hwmconf.presentation.model.CallRecordModel;
import com.huawei.hwmconf.sdk.model.call.entity.PeerInfo;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.model.result.CallInComingInfo;
import com.huawei.hwmsdk.model.result.ConfIncommingInfo;

public class ConfUIConfig {
    private static final String TAG = "ConfUIConfig";

    private static final ConfUIConfig INSTANCE = new ConfUIConfig();

    private CallRecordModel callRecordModel;

    private PeerInfo peerInfo;

    private boolean foreground = true;

    private boolean lowVideoBw;

    private boolean openCameraBackup;

    private CallInComingInfo callInComingInfo;

    private ConfIncommingInfo confIncommingInfo;

    private String joinConfType = "";

    private ConfUIConfig() {
    }

    public static ConfUIConfig getInstance() {
        return INSTANCE;
    }

    public synchronized void clearConfUIResource() {
        HCLog.i(TAG, "clearConfUIResource");
        callRecordModel = null;
        peerInfo = null;
        lowVideoBw = false;
        openCameraBackup = false;
        callInComingInfo = null;
        confIncommingInfo = null;
        joinConfType = "";
    }

    public synchronized CallRecordModel getCallRecordModel() {
        return callRecordModel;
    }

    public synchronized void setCallRecordModel(CallRecordModel callRecordModel) {
        this.callRecordModel = callRecordModel;
    }

    public synchronized PeerInfo getPeerInfo() {
        return peerInfo;
    }

    public synchronized void setPeerInfo(PeerInfo peerInfo) {
        this.peerInfo = peerInfo;
    }

    public synchronized boolean isForeground() {
        return foreground;
    }

    public synchronized void setForeground(boolean foreground) {
        this.foreground = foreground;
    }

    public synchronized boolean isLowVideoBw() {
        return lowVideoBw;
    }

    public synchronized void setLowVideoBw(boolean lowVideoBw) {
        this.lowVideoBw = lowVideoBw;
    }

    public synchronized boolean isOpenCameraBackup() {
        return openCameraBackup;
    }

    public synchronized void setOpenCameraBackup(boolean openCameraBackup) {
        this.openCameraBackup = openCameraBackup;
    }

    public synchronized boolean isCallIncoming() {
        return callInComingInfo != null;
    }

    public synchronized CallInComingInfo getCallInComingInfo() {
        return callInComingInfo;
    }

    // A non-null info marks a pending incoming call; null ends it.
    public synchronized void setCallInComingInfo(CallInComingInfo callInComingInfo) {
        this.callInComingInfo = callInComingInfo;
    }

    public synchronized boolean isConfIncoming() {
        return confIncommingInfo != null;
    }

    public synchronized ConfIncommingInfo getConfIncommingInfo() {
        return confIncommingInfo;
    }

    // A non-null info marks a pending incoming conference; null ends it.
    public synchronized void setConfIncommingInfo(ConfIncommingInfo confIncommingInfo) {
        this.confIncommingInfo = confIncommingInfo;
    }

    public synchronized String getJoinConfType() {
        return joinConfType;
    }

    public synchronized void setJoinConfType(String joinConfType) {
        this.joinConfType = joinConfType == null ? "" : joinConfType;
    }
}
