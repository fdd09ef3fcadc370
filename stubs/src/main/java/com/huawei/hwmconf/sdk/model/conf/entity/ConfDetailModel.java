// Stand-in for the conference UI's conference details handed back to the app (times in epoch milliseconds).
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;

import java.util.ArrayList;
import java.util.List;

public class ConfDetailModel extends ConfBaseInfo {
    private String accessNumber;

    private String guestJoinUri;

    private String vmrId;

    private String vmrConferenceId;

    private final List<AttendeeModel> attendees = new ArrayList<>();

    public static ConfDetailModel transform(ConfDetail detail) {
        ConfDetailModel model = new ConfDetailModel();
        if (detail == null) {
            return model;
        }
        model.fill(detail);
        model.accessNumber = detail.getAccessNumber();
        model.guestJoinUri = detail.getGuestJoinUri();
        model.vmrId = detail.getVmrId();
        model.vmrConferenceId = detail.getVmrConfId();
        if (detail.getAttendees() != null) {
            for (AttendeeBaseInfo info : detail.getAttendees()) {
                model.attendees.add(AttendeeModel.fromSdk(info));
            }
        }
        return model;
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

    public String getVmrId() {
        return vmrId;
    }

    public String getVmrConferenceId() {
        return vmrConferenceId;
    }

    public List<AttendeeModel> getAttendees() {
        return attendees;
    }
}
