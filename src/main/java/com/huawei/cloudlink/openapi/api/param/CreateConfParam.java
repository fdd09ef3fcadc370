/*
 * Holds options for creating a conference, set through chained setters that return this. Defaults
 * are an audio conference, open to everyone, with no password, recording off and an undefined
 * media server type. Camera and microphone default to false because they are not initialised.
 */
package com.huawei.cloudlink.openapi.api.param;

import com.huawei.conflogic.HwmAttendeeInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.JoinConfPermissionType;
import com.huawei.hwmconf.sdk.model.conf.entity.MediaServerType;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

import java.util.List;

@OpenSdkClass(name = "CreateConfParam")
public class CreateConfParam {
    private String subject;
    /**
     * Every setter stores its argument as given, so passing null replaces a default such as this
     * one with null.
     */
    private ConfType confType = ConfType.CONF_AUDIO;
    private String vmrId;
    private JoinConfPermissionType joinConfRestrictionType = JoinConfPermissionType.PERMIT_EVERYONE;
    private boolean needPassword = false;
    /**
     * The deprecated HwmAttendeeInfo list and attendeeMembers are stored independently; nothing in
     * this class copies or merges one into the other.
     */
    @Deprecated
    private List<HwmAttendeeInfo> members;//被邀请人
    /**
     * Stored as the same list reference, so later changes made through the caller's list show
     * through.
     */
    private List<AttendeeModel> attendeeMembers;
    private boolean isCameraOn;//是否开启摄像头
    private boolean isMicOn;//是否开启麦克风
    private boolean isRecordOn = false;//是否开启录制
    private boolean isAutoRecord = false;//是否自动录制
    /**
     * AV_TYPE_UNDEFINED is kept unless setMediaServerType is called.
     */
    private MediaServerType mediaServerType = MediaServerType.AV_TYPE_UNDEFINED;

    public String getSubject() {
        return subject;
    }

    public CreateConfParam setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public ConfType getConfType() {
        return confType;
    }

    public CreateConfParam setConfType(ConfType confType) {
        this.confType = confType;
        return this;
    }

    /**
     * Defaults to false until setNeedPassword is called.
     */
    public boolean isNeedPassword() {
        return needPassword;
    }

    /**
     * 设置 vmrId
     *
     * @param userVmr vmrId
     */
    public CreateConfParam setVmrId(String userVmr) {
        this.vmrId = userVmr;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    /**
     * 设置加入会议权限
     *
     * @param restrictionType 允许加入的用户类型.
     */
    public CreateConfParam setJoinConfRestrictionType(JoinConfPermissionType restrictionType) {
        this.joinConfRestrictionType = restrictionType;
        return this;
    }

    /**
     * Defaults to PERMIT_EVERYONE until the setter is called.
     */
    public JoinConfPermissionType getJoinConfRestrictionType() {
        return joinConfRestrictionType;
    }

    public CreateConfParam setNeedPassword(boolean needPassword) {
        this.needPassword = needPassword;
        return this;
    }

    /**
     * 获取被邀请人
     *
     * @return list
     */
    @Deprecated
    public List<HwmAttendeeInfo> getMembers() {
        return members;
    }

    /**
     * 设置被邀请人
     *
     * @param members 被邀请人
     * @return CreateConfParam
     */
    @Deprecated
    public CreateConfParam setMembers(List<HwmAttendeeInfo> members) {
        this.members = members;
        return this;
    }

    public boolean isCameraOn() {
        return isCameraOn;
    }

    public CreateConfParam setCameraOn(boolean cameraOn) {
        isCameraOn = cameraOn;
        return this;
    }

    public boolean isMicOn() {
        return isMicOn;
    }

    public CreateConfParam setMicOn(boolean micOn) {
        isMicOn = micOn;
        return this;
    }

    public boolean isRecordOn() {
        return isRecordOn;
    }

    public CreateConfParam setRecordOn(boolean recordOn) {
        isRecordOn = recordOn;
        return this;
    }

    /**
     * Stored separately from isRecordOn; this class does not check how the two combine.
     */
    public boolean isAutoRecord() {
        return isAutoRecord;
    }

    public CreateConfParam setAutoRecord(boolean autoRecord) {
        isAutoRecord = autoRecord;
        return this;
    }

    public List<AttendeeModel> getAttendeeMembers() {
        return attendeeMembers;
    }

    public CreateConfParam setAttendeeMembers(List<AttendeeModel> attendeeMembers) {
        this.attendeeMembers = attendeeMembers;
        return this;
    }

    public MediaServerType getMediaServerType() {
        return mediaServerType;
    }

    public CreateConfParam setMediaServerType(MediaServerType mediaServerType) {
        this.mediaServerType = mediaServerType;
        return this;
    }
}
