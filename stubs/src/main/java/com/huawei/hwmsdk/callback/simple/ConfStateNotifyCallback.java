// Stand-in for the meeting engine's conference state notification callback (the native SDK is not available here).
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.model.result.MeetingInfo;

public class ConfStateNotifyCallback {
    public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
    }
}
