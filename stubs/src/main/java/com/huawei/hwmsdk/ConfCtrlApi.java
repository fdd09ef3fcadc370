// Stand-in for the meeting engine's in-conference control API (the native SDK is not available here).
package com.huawei.hwmsdk;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AddAttendeeList;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.Objects;

public class ConfCtrlApi {
    private static final String TAG = "ConfCtrlApi";

    private final MeetingService service = MeetingService.getInstance();

    ConfCtrlApi() {
    }

    public void leaveConf(SdkCallback<Void> callback) {
        synchronized (service) {
            MeetingService.Conference conf = service.currentConf;
            if (conf == null) {
                LoginApi.fail(callback, SDKERR.SDKERR_NOT_IN_CONF);
                return;
            }
            conf.participants.remove(service.participantKey());
            service.currentConf = null;
            service.selfRole = null;
            service.isSharing = false;
            HCLog.i(TAG, "left conference " + conf.confId + ", participants left: " + conf.participants.size());
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void endConf(SdkCallback<Void> callback) {
        MeetingService.Conference conf;
        synchronized (service) {
            conf = hostedConf(callback);
            if (conf == null) {
                return;
            }
        }
        HCLog.i(TAG, "conference " + conf.confId + " ended by the host");
        if (callback != null) {
            callback.onSuccess(null);
        }
        service.removeConference(conf, SDKERR.SDKERR_CONF_ENDED_BY_HOST);
    }

    public void addAttendee(AddAttendeeList list, SdkCallback<Void> callback) {
        synchronized (service) {
            MeetingService.Conference conf = hostedConf(callback);
            if (conf == null) {
                return;
            }
            if (list == null || list.getAttendees() == null || list.getAttendees().isEmpty()) {
                LoginApi.fail(callback, SDKERR.SDKERR_INVALID_PARAM);
                return;
            }
            for (AttendeeBaseInfo attendee : list.getAttendees()) {
                if (attendee != null && !contains(conf, attendee)) {
                    conf.attendees.add(attendee);
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
        service.fireMeetingInfoChanged();
    }

    // The current conference when the signed-in user hosts it; otherwise fails the callback and gives null.
    private MeetingService.Conference hostedConf(SdkCallback<Void> callback) {
        MeetingService.Conference conf = service.currentConf;
        if (conf == null) {
            LoginApi.fail(callback, SDKERR.SDKERR_NOT_IN_CONF);
            return null;
        }
        if (service.selfRole != ConfRole.ROLE_HOST) {
            LoginApi.fail(callback, SDKERR.SDKERR_NO_PERMISSION);
            return null;
        }
        return conf;
    }

    private static boolean contains(MeetingService.Conference conf, AttendeeBaseInfo attendee) {
        for (AttendeeBaseInfo item : conf.attendees) {
            if (Objects.equals(item.getNumber(), attendee.getNumber())
                    && Objects.equals(item.getAccountId(), attendee.getAccountId())
                    && Objects.equals(item.getThirdAccount(), attendee.getThirdAccount())) {
                return true;
            }
        }
        return false;
    }
}
