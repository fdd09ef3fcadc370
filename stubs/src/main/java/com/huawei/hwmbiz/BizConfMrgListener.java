// Stand-in for the biz layer's listener of the engine's conference manager notifications.
package com.huawei.hwmbiz;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndInfo;

public class BizConfMrgListener extends ConfMgrNotifyCallback {
    private static final String TAG = "BizConfMrgListener";

    @Override
    public void onConfEndedNotify(SDKERR endReason, String description, ConfEndInfo confEndInfo) {
        HCLog.i(TAG, "conference ended: " + (confEndInfo == null ? null : confEndInfo.getConfId()) + ", reason: " + endReason);
    }
}
