// Stand-in for the conference UI's conference summary handed back to the app (media type 21 video, 17 audio).
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.ConfDetail;

public class ConfInfo {
    private String confId;

    private String confPwd;

    private String confChairPwd;

    private String confSubject;

    private String confAccessNum;

    private String confGuestUri;

    private String confStartTime;

    private String confEndTime;

    private String confScheduserName;

    private String vmrConferenceId;

    private int mediaType = 17;

    public static ConfInfo newInstance(ConfDetail detail) {
        ConfInfo info = new ConfInfo();
        if (detail == null) {
            return info;
        }
        return info.setConfId(detail.getConfId())
                .setConfPwd(detail.getGuestPwd())
                .setConfChairPwd(detail.getHostPwd())
                .setConfSubject(detail.getSubject())
                .setConfAccessNum(detail.getAccessNumber())
                .setConfGuestUri(detail.getGuestJoinUri())
                .setConfStartTime(ConfTime.format(detail.getStartTime()))
                .setConfEndTime(ConfTime.format(detail.getEndTime()))
                .setConfScheduserName(detail.getSchedUserName())
                .setVmrConferenceId(detail.getVmrConfId())
                .setMediaType(detail.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO ? 21 : 17);
    }

    public String getConfId() {
        return confId;
    }

    public ConfInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfPwd() {
        return confPwd;
    }

    public ConfInfo setConfPwd(String confPwd) {
        this.confPwd = confPwd;
        return this;
    }

    public String getConfChairPwd() {
        return confChairPwd;
    }

    public ConfInfo setConfChairPwd(String confChairPwd) {
        this.confChairPwd = confChairPwd;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public ConfInfo setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public String getConfAccessNum() {
        return confAccessNum;
    }

    public ConfInfo setConfAccessNum(String confAccessNum) {
        this.confAccessNum = confAccessNum;
        return this;
    }

    public String getConfGuestUri() {
        return confGuestUri;
    }

    public ConfInfo setConfGuestUri(String confGuestUri) {
        this.confGuestUri = confGuestUri;
        return this;
    }

    public String getConfStartTime() {
        return confStartTime;
    }

    public ConfInfo setConfStartTime(String confStartTime) {
        this.confStartTime = confStartTime;
        return this;
    }

    public String getConfEndTime() {
        return confEndTime;
    }

    public ConfInfo setConfEndTime(String confEndTime) {
        this.confEndTime = confEndTime;
        return this;
    }

    public String getConfScheduserName() {
        return confScheduserName;
    }

    public ConfInfo setConfScheduserName(String confScheduserName) {
        this.confScheduserName = confScheduserName;
        return this;
    }

    public String getVmrConferenceId() {
        return vmrConferenceId;
    }

    public ConfInfo setVmrConferenceId(String vmrConferenceId) {
        this.vmrConferenceId = vmrConferenceId;
        return this;
    }

    public int getMediaType() {
        return mediaType;
    }

    public ConfInfo setMediaType(int mediaType) {
        this.mediaType = mediaType;
        return this;
    }
}
