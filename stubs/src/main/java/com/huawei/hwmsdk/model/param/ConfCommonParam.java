// Stand-in for the meeting engine's common conference parameters (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfPromptLanguageType;
import com.huawei.hwmsdk.enums.ConfRecordMode;
import com.huawei.hwmsdk.enums.Timezone;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import java.util.List;

public class ConfCommonParam {
    private String subject;

    private ConfMediaType confMediaType;

    private ConfAllowJoinUserType confAllowJoinUser;

    private boolean isGuestJoinConfWithoutPwd;

    private ConfPromptLanguageType promptLanguage;

    private boolean isAutoRecord;

    private ConfRecordMode recordMode;

    private boolean isSupportHardTerminal;

    private Timezone timezone;

    private List<AttendeeBaseInfo> attendees;

    private int numOfAttendee;

    private boolean isSendNotify;

    private boolean isSendSms;

    public ConfCommonParam setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public ConfCommonParam setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }

    public ConfCommonParam setConfAllowJoinUser(ConfAllowJoinUserType confAllowJoinUser) {
        this.confAllowJoinUser = confAllowJoinUser;
        return this;
    }

    public ConfAllowJoinUserType getConfAllowJoinUser() {
        return confAllowJoinUser;
    }

    public ConfCommonParam setIsGuestJoinConfWithoutPwd(boolean isGuestJoinConfWithoutPwd) {
        this.isGuestJoinConfWithoutPwd = isGuestJoinConfWithoutPwd;
        return this;
    }

    public boolean getIsGuestJoinConfWithoutPwd() {
        return isGuestJoinConfWithoutPwd;
    }

    public ConfCommonParam setPromptLanguage(ConfPromptLanguageType promptLanguage) {
        this.promptLanguage = promptLanguage;
        return this;
    }

    public ConfCommonParam setIsAutoRecord(boolean isAutoRecord) {
        this.isAutoRecord = isAutoRecord;
        return this;
    }

    public ConfCommonParam setRecordMode(ConfRecordMode recordMode) {
        this.recordMode = recordMode;
        return this;
    }

    public ConfCommonParam setIsSupportHardTerminal(boolean isSupportHardTerminal) {
        this.isSupportHardTerminal = isSupportHardTerminal;
        return this;
    }

    public ConfCommonParam setTimezone(Timezone timezone) {
        this.timezone = timezone;
        return this;
    }

    public ConfCommonParam setAttendees(List<AttendeeBaseInfo> attendees) {
        this.attendees = attendees;
        return this;
    }

    public List<AttendeeBaseInfo> getAttendees() {
        return attendees;
    }

    public ConfCommonParam setNumOfAttendee(int numOfAttendee) {
        this.numOfAttendee = numOfAttendee;
        return this;
    }

    public ConfCommonParam setIsSendNotify(boolean isSendNotify) {
        this.isSendNotify = isSendNotify;
        return this;
    }

    public ConfCommonParam setIsSendSms(boolean isSendSms) {
        this.isSendSms = isSendSms;
        return this;
    }
}
