// Stand-in for the conference UI's conversion of an invitee description to the engine's attendee record.
package com.huawei.hwmconf.presentation.mapper;

import android.text.TextUtils;

import com.huawei.conflogic.HwmAttendeeInfo;
import com.huawei.conflogic.HwmAttendeeType;
import com.huawei.conflogic.HwmConfRole;
import com.huawei.hwmconf.sdk.model.conf.entity.HwmAttendeeInfoExt;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

public class AttendeeModelMapper {
    // Null for a null description or one with neither a number nor a third-party account.
    public AttendeeBaseInfo transform(HwmAttendeeInfo info) {
        if (info == null) {
            return null;
        }
        HwmAttendeeInfoExt ext = info instanceof HwmAttendeeInfoExt ? (HwmAttendeeInfoExt) info : null;
        if (TextUtils.isEmpty(info.getNumber()) && (ext == null || TextUtils.isEmpty(ext.getThirdAccount()))) {
            return null;
        }
        AttendeeBaseInfo result = new AttendeeBaseInfo()
                .setName(info.getName())
                .setNumber(info.getNumber())
                .setIsMute(info.getIsMute() == 1)
                .setRole(info.getRole() == HwmConfRole.CONF_ROLE_CHAIRMAN ? ConfRole.ROLE_HOST : ConfRole.ROLE_ATTENDEE)
                .setType(info.getType() == HwmAttendeeType.ATTENDEE_TYPE_TELEPHONE
                        ? AttendeeType.ATTENDEE_TYPE_PSTN : AttendeeType.ATTENDEE_TYPE_NORMAL);
        if (ext != null) {
            result.setAppId(ext.getAppId()).setThirdAccount(ext.getThirdAccount());
        }
        return result;
    }
}
