// Stand-in for the meeting engine's conference details (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import java.util.List;

public class ConfDetail {
    private String confId;

    private String subject;

    private ConfMediaType confMediaType;

    private long startTime;

    private long endTime;

    private String hostPwd;

    private String guestPwd;

    private String accessNumber;

    private String guestJoinUri;

    private String random;

    private String schedUserName;

    private String vmrId;

    private String vmrConfId;

    private boolean isGuestJoinConfWithoutPwd;

    private boolean isOnline;

    private ConfAllowJoinUserType confAllowJoinUser;

    private List<AttendeeBaseInfo> attendees;

    public ConfDetail setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public ConfDetail setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public ConfDetail setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public ConfDetail setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public ConfDetail setEndTime(long endTime) {
        this.endTime = endTime;
        return this;
    }

    public long getEndTime() {
        return endTime;
    }

    public ConfDetail setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public ConfDetail setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public ConfDetail setAccessNumber(String accessNumber) {
        this.accessNumber = accessNumber;
        return this;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public ConfDetail setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
        return this;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    public ConfDetail setRandom(String random) {
        this.random = random;
        return this;
    }

    public String getRandom() {
        return random;
    }

    public ConfDetail setSchedUserName(String schedUserName) {
        this.schedUserName = schedUserName;
        return this;
    }

    public String getSchedUserName() {
        return schedUserName;
    }

    public ConfDetail setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    public ConfDetail setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public ConfDetail setIsGuestJoinConfWithoutPwd(boolean isGuestJoinConfWithoutPwd) {
        this.isGuestJoinConfWithoutPwd = isGuestJoinConfWithoutPwd;
        return this;
    }

    public boolean getIsGuestJoinConfWithoutPwd() {
        return isGuestJoinConfWithoutPwd;
    }

    public ConfDetail setIsOnline(boolean isOnline) {
        this.isOnline = isOnline;
        return this;
    }

    public boolean getIsOnline() {
        return isOnline;
    }

    public ConfDetail setConfAllowJoinUser(ConfAllowJoinUserType confAllowJoinUser) {
        this.confAllowJoinUser = confAllowJoinUser;
        return this;
    }

    public ConfAllowJoinUserType getConfAllowJoinUser() {
        return confAllowJoinUser;
    }

    public ConfDetail setAttendees(List<AttendeeBaseInfo> attendees) {
        this.attendees = attendees;
        return this;
    }

    public List<AttendeeBaseInfo> getAttendees() {
        return attendees;
    }
}
