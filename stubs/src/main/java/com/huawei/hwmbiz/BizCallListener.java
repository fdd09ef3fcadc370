// Stand-in for the biz layer's listener of the engine's call notifications.
package com.huawei.hwmbiz;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.ConfCallNotifyCallback;
import com.huawei.hwmsdk.model.result.CallRecordInfo;

public class BizCallListener extends ConfCallNotifyCallback {
    private static final String TAG = "BizCallListener";

    @Override
    public void onEndCallNotify(CallRecordInfo callRecordInfo) {
        HCLog.i(TAG, "call ended, connected: " + (callRecordInfo != null && callRecordInfo.getIsConnected())
                + ", reason: " + (callRecordInfo == null ? null : callRecordInfo.getEndReason()));
    }
}
