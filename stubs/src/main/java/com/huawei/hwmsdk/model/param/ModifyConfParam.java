// Stand-in for the meeting engine's modify-conference parameters (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import java.util.List;

public class ModifyConfParam {
    private String confId;

    private String subject;

    private ConfMediaType confMediaType;

    private long startTime;

    private int confLen;

    private List<AttendeeBaseInfo> attendees;

    private Boolean isGuestJoinConfWithoutPwd;

    public ModifyConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public ModifyConfParam setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public ModifyConfParam setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public ModifyConfParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public ModifyConfParam setConfLen(int confLen) {
        this.confLen = confLen;
        return this;
    }

    public int getConfLen() {
        return confLen;
    }

    public ModifyConfParam setAttendees(List<AttendeeBaseInfo> attendees) {
        this.attendees = attendees;
        return this;
    }

    public List<AttendeeBaseInfo> getAttendees() {
        return attendees;
    }

    public ModifyConfParam setIsGuestJoinConfWithoutPwd(Boolean isGuestJoinConfWithoutPwd) {
        this.isGuestJoinConfWithoutPwd = isGuestJoinConfWithoutPwd;
        return this;
    }

    public Boolean getIsGuestJoinConfWithoutPwd() {
        return isGuestJoinConfWithoutPwd;
    }
}
