// Stand-in for the conference UI's conference details handed back to the app (times in epoch milliseconds).
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;

import java.util.ArrayList;
import java.util.List;

public class ConfDetailModel {
    private String confId;

    private String confSubject;

    private boolean video;

    private long startTime;

    private long endTime;

    private String chairmanPwd;

    private String guestPwd;

    private String accessNumber;

    private String guestJoinUri;

    private String scheduserName;

    private String vmrId;

    private String vmrConferenceId;

    private boolean online;

    private final List<AttendeeModel> attendees = new ArrayList<>();

    public static ConfDetailModel transform(ConfDetail detail) {
        ConfDetailModel model = new ConfDetailModel();
        if (detail == null) {
            return model;
        }
        model.confId = detail.getConfId();
        model.confSubject = detail.getSubject();
        model.video = detail.getConfMediaType() == ConfMediaType.CONF_MEDIA_VIDEO;
        model.startTime = detail.getStartTime();
        model.endTime = detail.getEndTime();
        model.chairmanPwd = detail.getHostPwd();
        model.guestPwd = detail.getGuestPwd();
        model.accessNumber = detail.getAccessNumber();
        model.guestJoinUri = detail.getGuestJoinUri();
        model.scheduserName = detail.getSchedUserName();
        model.vmrId = detail.getVmrId();
        model.vmrConferenceId = detail.getVmrConfId();
        model.online = detail.getIsOnline();
        if (detail.getAttendees() != null) {
            for (AttendeeBaseInfo info : detail.getAttendees()) {
                model.attendees.add(AttendeeModel.fromSdk(info));
            }
        }
        return model;
    }

    public String getConfId() {
        return confId;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public boolean isVideo() {
        return video;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public String getChairmanPwd() {
        return chairmanPwd;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public String getAccessNumber() {
        return accessNumber;
    }

    public String getGuestJoinUri() {
        return guestJoinUri;
    }

    public ConfDetailModel setGuestJoinUri(String guestJoinUri) {
        this.guestJoinUri = guestJoinUri;
        return this;
    }

    public String getScheduserName() {
        return scheduserName;
    }

    public String getVmrId() {
        return vmrId;
    }

    public String getVmrConferenceId() {
        return vmrConferenceId;
    }

    public boolean isOnline() {
        return online;
    }

    public List<AttendeeModel> getAttendees() {
        return attendees;
    }
}
