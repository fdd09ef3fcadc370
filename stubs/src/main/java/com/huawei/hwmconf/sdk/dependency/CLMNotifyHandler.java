// Stand-in for the conference UI's app-supplied receiver of call-ended and conference-ended news.
package com.huawei.hwmconf.sdk.dependency;

import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;

public interface CLMNotifyHandler {
    void onCallEnded(CallInfo callInfo);

    void onConfEnded(ConfEndedReason reason);
}
