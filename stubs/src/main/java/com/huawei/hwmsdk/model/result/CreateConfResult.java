// Stand-in for the meeting engine's create-conference result (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;

public class CreateConfResult {
    private String confId;

    private String confSubject;

    private ConfMediaType confMediaType;

    private String hostPwd;

    private String guestPwd;

    private String accessNumber;

    private String guestJoinUri;

    private String startTime;

    private String endTime;

    private String schedUserName;

    public CreateConfResult setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public CreateConfResult setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public CreateConfResult setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public CreateConfResult setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public CreateConfResult setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public CreateConfResult setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
        return this;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public CreateConfResult setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
        return this;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    public CreateConfResult setStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    public String getStartTime() {
        return startTime;
    }

    public CreateConfResult setEndTime(String endTime) {
        this.endTime = endTime;
        return this;
    }

    public String getEndTime() {
        return endTime;
    }

    public CreateConfResult setSchedUserName(String schedUserName) {
        this.schedUserName = schedUserName;
        return this;
    }

    public String getSchedUserName() {
        return schedUserName;
    }
}
