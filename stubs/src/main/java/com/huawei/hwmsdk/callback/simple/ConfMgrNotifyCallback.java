// Stand-in for the meeting engine's conference manager notification callback (the native SDK is not available here).
package com.huawei.hwmsdk.callback.simple;

import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.ConfListInfo;

public class ConfMgrNotifyCallback {
    public void onConfEndedNotify(SDKERR endReason, String description, ConfEndInfo confEndInfo) {
    }

    public void onConfListChanged(ConfListInfo confListInfo) {
    }
}
