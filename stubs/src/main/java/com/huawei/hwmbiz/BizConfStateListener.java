// Stand-in for the biz layer's listener of the engine's conference state notifications.
package com.huawei.hwmbiz;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.model.result.MeetingInfo;

public class BizConfStateListener extends ConfStateNotifyCallback {
    private static final String TAG = "BizConfStateListener";

    @Override
    public void onMeetingInfoChanged(MeetingInfo meetingInfo) {
        HCLog.i(TAG, "meeting info changed: " + (meetingInfo == null ? null : meetingInfo.getConfId())
                + ", role: " + (meetingInfo == null ? null : meetingInfo.getSelfRole()));
    }
}
