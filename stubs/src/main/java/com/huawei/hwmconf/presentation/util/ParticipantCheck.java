// Stand-in for the conference UI's attendee check: counts attendees of the current meeting that name nobody reachable.
package com.huawei.hwmconf.presentation.util;

import android.text.TextUtils;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.MeetingInfo;

public final class ParticipantCheck {
    private static final String TAG = "ParticipantCheck";

    private ParticipantCheck() {
    }

    // An attendee is invalid without a number, an account and a third-party account.
    public static void checkInvalidParticipant() {
        MeetingInfo meetingInfo = NativeSDK.getConfStateApi().getMeetingInfo();
        if (meetingInfo == null) {
            return;
        }
        NativeSDK.getConfMgrApi().queryConfInfo(meetingInfo.getConfId(), new SdkCallback<ConfDetail>() {
            @Override
            public void onSuccess(ConfDetail detail) {
                int invalid = 0;
                if (detail != null && detail.getAttendees() != null) {
                    for (AttendeeBaseInfo info : detail.getAttendees()) {
                        if (TextUtils.isEmpty(info.getNumber()) && TextUtils.isEmpty(info.getAccountId())
                                && TextUtils.isEmpty(info.getThirdAccount())) {
                            invalid++;
                        }
                    }
                }
                if (invalid > 0) {
                    HCLog.w(TAG, invalid + " invalid participants in " + meetingInfo.getConfId());
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                HCLog.w(TAG, "query meeting failed: " + sdkerr);
            }
        });
    }
}
