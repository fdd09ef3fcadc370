// Stand-in for the meeting engine's call notification callback (the native SDK is not available here).
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.model.result.CallRecordInfo;

public class ConfCallNotifyCallback {
    public void onEndCallNotify(CallRecordInfo callRecordInfo) {
    }
}
