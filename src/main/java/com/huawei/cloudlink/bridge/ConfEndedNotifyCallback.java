/*
 * Passes native conference-ended notifications to the integrator's notify handler. The SDKERR end
 * reason is converted with ConfEndedReason.buildReason, and only that reason is passed on; the
 * description and ConfEndInfo are not. Nothing is sent when the HWMSdk config or its notify
 * handler is null.
 */
package com.huawei.cloudlink.bridge;

import android.annotation.SuppressLint;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.hwmconf.sdk.dependency.ConfEndedReason;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfEndInfo;

public class ConfEndedNotifyCallback extends ConfMgrNotifyCallback {

    @SuppressLint("IfLackElseCheck")
    @Override
    public void onConfEndedNotify(SDKERR endReson, String description, ConfEndInfo confEndInfo) {
        if (HWMSdk.getSdkConfig() == null || HWMSdk.getSdkConfig().getNotifyHandler() == null) {
            return;
        } else {
            ConfEndedReason reason = ConfEndedReason.buildReason(endReson);
            HWMSdk.getSdkConfig().getNotifyHandler().onConfEnded(reason);
        }
    }
}
