// Stand-in for the conference UI's edit-a-conference request filled by the app (epoch milliseconds, minutes; unset fields keep the conference's).
package com.huawei.hwmconf.sdk.model.conf.entity;

import java.util.List;

public class EditConfParam {
    private String confId;

    private String confSubject;

    private long startTime;

    private int duration;

    private MeetingType confType;

    private MediaServerType mediaServerType = MediaServerType.AV_TYPE_UNDEFINED;

    private List<AttendeeModel> attendees;

    private boolean vmrIdFlag;

    private String vmrId;

    private Boolean needConfPwd;

    public String getConfId() {
        return confId;
    }

    public EditConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public EditConfParam setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public EditConfParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public int getDuration() {
        return duration;
    }

    public EditConfParam setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public MeetingType getConfType() {
        return confType;
    }

    public EditConfParam setConfType(MeetingType confType) {
        this.confType = confType;
        return this;
    }

    public MediaServerType getMediaServerType() {
        return mediaServerType;
    }

    public EditConfParam setMediaServerType(MediaServerType mediaServerType) {
        this.mediaServerType = mediaServerType;
        return this;
    }

    public List<AttendeeModel> getAttendees() {
        return attendees;
    }

    public EditConfParam setAttendees(List<AttendeeModel> attendees) {
        this.attendees = attendees;
        return this;
    }

    public boolean isVmrIdFlag() {
        return vmrIdFlag;
    }

    public EditConfParam setVmrIdFlag(boolean vmrIdFlag) {
        this.vmrIdFlag = vmrIdFlag;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    public EditConfParam setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public Boolean isNeedConfPwd() {
        return needConfPwd;
    }

    public EditConfParam setNeedConfPwd(Boolean needConfPwd) {
        this.needConfPwd = needConfPwd;
        return this;
    }
}
