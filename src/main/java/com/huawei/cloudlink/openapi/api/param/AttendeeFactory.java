/*
 * Builds conference attendee entries from a phone number, a SIP number or a third-party account.
 * Every entry is auto-invited, muted and given the ordinary attendee role. They differ only in the
 * attendee type and in which identity fields are filled.
 */
package com.huawei.cloudlink.openapi.api.param;

import android.support.annotation.NonNull;

import com.huawei.conflogic.HwmAttendeeInfo;
import com.huawei.conflogic.HwmAttendeeType;
import com.huawei.conflogic.HwmConfRole;
import com.huawei.hwmconf.sdk.model.conf.entity.HwmAttendeeInfoExt;

public class AttendeeFactory {

    /**
     * Telephone type. A null display name falls back to the number; an empty string is kept as is.
     */
    public static HwmAttendeeInfo buildAttendeeByPhone(@NonNull String phoneNum, String displayName) {
        HwmAttendeeInfo attendee = new HwmAttendeeInfoExt();
        attendee.setName(displayName == null ? phoneNum : displayName);
        attendee.setNumber(phoneNum);
        attendee.setIsAutoInvite(1);
        attendee.setIsMute(1);
        attendee.setRole(HwmConfRole.CONF_ROLE_ATTENDEE);
        attendee.setType(HwmAttendeeType.ATTENDEE_TYPE_TELEPHONE);
        return attendee;
    }

    /**
     * Same as the phone builder, but of normal type, so the number is treated as a SIP number.
     */
    public static HwmAttendeeInfo buildAttendeeBySipNumber(@NonNull String sipNum, String displayName) {
        HwmAttendeeInfo attendee = new HwmAttendeeInfoExt();
        attendee.setName(displayName == null ? sipNum : displayName);
        attendee.setNumber(sipNum);
        attendee.setIsAutoInvite(1);
        attendee.setIsMute(1);
        attendee.setRole(HwmConfRole.CONF_ROLE_ATTENDEE);
        attendee.setType(HwmAttendeeType.ATTENDEE_TYPE_NORMAL);
        return attendee;
    }

    /**
     * Only the app id and third-party account identify this attendee; no number is set and the
     * name may stay null. The Ext type is needed for these fields, though the result is returned
     * as the base type.
     */
    public static HwmAttendeeInfo buildAttendeeByThirdAccountId(@NonNull String appId,
            @NonNull String thirdAccount, String displayName) {
        HwmAttendeeInfoExt attendee = new HwmAttendeeInfoExt();
        attendee.setAppId(appId);
        attendee.setThirdAccount(thirdAccount);
        attendee.setName(displayName);
        attendee.setIsAutoInvite(1);
        attendee.setIsMute(1);
        attendee.setRole(HwmConfRole.CONF_ROLE_ATTENDEE);
        attendee.setType(HwmAttendeeType.ATTENDEE_TYPE_NORMAL);
        return attendee;
    }
}
