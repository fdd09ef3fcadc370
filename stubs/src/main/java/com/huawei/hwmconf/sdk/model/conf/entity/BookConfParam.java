// Stand-in for the conference UI's book-a-conference request filled by the app (start time in epoch milliseconds, duration in minutes).
package com.huawei.hwmconf.sdk.model.conf.entity;

import java.util.List;

public class BookConfParam {
    private String confSubject;

    private long startTime;

    private int duration = 60;

    private int timeZone;

    private MeetingType confType = MeetingType.CONF_AUDIO;

    private MediaServerType mediaServerType = MediaServerType.AV_TYPE_UNDEFINED;

    private JoinConfPermissionType joinConfRestrictionType = JoinConfPermissionType.PERMIT_EVERYONE;

    private List<AttendeeModel> attendees;

    private boolean vmrIdFlag;

    private String vmrId;

    private VmrIdType vmrIdType = VmrIdType.RANDOM_ID;

    private boolean needConfPwd = true;

    private boolean autoRecord;

    private boolean recordOn;

    private boolean mailOn;

    private boolean smsOn;

    private boolean emailCalenderOn;

    public String getConfSubject() {
        return confSubject;
    }

    public BookConfParam setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public BookConfParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public BookConfParam setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public BookConfParam setTimeZone(int timeZone) {
        this.timeZone = timeZone;
        return this;
    }

    public MeetingType getConfType() {
        return confType;
    }

    public BookConfParam setConfType(MeetingType confType) {
        this.confType = confType;
        return this;
    }

    public MediaServerType getMediaServerType() {
        return mediaServerType;
    }

    public BookConfParam setMediaServerType(MediaServerType mediaServerType) {
        this.mediaServerType = mediaServerType;
        return this;
    }

    public JoinConfPermissionType getJoinConfRestrictionType() {
        return joinConfRestrictionType;
    }

    public BookConfParam setJoinConfRestrictionType(JoinConfPermissionType joinConfRestrictionType) {
        this.joinConfRestrictionType = joinConfRestrictionType;
        return this;
    }

    public List<AttendeeModel> getAttendees() {
        return attendees;
    }

    public BookConfParam setAttendees(List<AttendeeModel> attendees) {
        this.attendees = attendees;
        return this;
    }

    public boolean isVmrIdFlag() {
        return vmrIdFlag;
    }

    public BookConfParam setVmrIdFlag(boolean vmrIdFlag) {
        this.vmrIdFlag = vmrIdFlag;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    public BookConfParam setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public VmrIdType getVmrIdType() {
        return vmrIdType;
    }

    public BookConfParam setVmrIdType(VmrIdType vmrIdType) {
        this.vmrIdType = vmrIdType;
        return this;
    }

    public boolean isNeedConfPwd() {
        return needConfPwd;
    }

    public BookConfParam setNeedConfPwd(boolean needConfPwd) {
        this.needConfPwd = needConfPwd;
        return this;
    }

    public boolean isAutoRecord() {
        return autoRecord;
    }

    public BookConfParam setAutoRecord(boolean autoRecord) {
        this.autoRecord = autoRecord;
        return this;
    }

    public boolean isRecordOn() {
        return recordOn;
    }

    public BookConfParam setRecordOn(boolean recordOn) {
        this.recordOn = recordOn;
        return this;
    }

    public boolean isMailOn() {
        return mailOn;
    }

    public BookConfParam setMailOn(boolean mailOn) {
        this.mailOn = mailOn;
        return this;
    }

    public boolean isSmsOn() {
        return smsOn;
    }

    public BookConfParam setSmsOn(boolean smsOn) {
        this.smsOn = smsOn;
        return this;
    }

    public boolean isEmailCalenderOn() {
        return emailCalenderOn;
    }

    public BookConfParam setEmailCalenderOn(boolean emailCalenderOn) {
        this.emailCalenderOn = emailCalenderOn;
        return this;
    }
}
