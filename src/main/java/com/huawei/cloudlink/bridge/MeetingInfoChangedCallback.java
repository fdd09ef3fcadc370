/*
 * Each meeting-info change runs ParticipantCheck.checkInvalidParticipant; the changed MeetingInfo
 * itself is not read.
 */
package com.huawei.cloudlink.bridge;

import com.huawei.hwmconf.presentation.util.ParticipantCheck;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.model.result.MeetingInfo;

public class MeetingInfoChangedCallback extends ConfStateNotifyCallback {
    @Override
    public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
        ParticipantCheck.checkInvalidParticipant();
    }
}
