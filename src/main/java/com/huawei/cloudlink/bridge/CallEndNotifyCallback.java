/*
 * Passes native end-call notifications to the integrator. The CallRecordInfo is converted to a
 * CallInfo with CallInfoMapper and given to the notify handler in the HWMSdk config. When the
 * config or its notify handler is null, the notification is dropped after logging.
 */
package com.huawei.cloudlink.bridge;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.hwmconf.presentation.mapper.CallInfoMapper;
import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.ConfCallNotifyCallback;
import com.huawei.hwmsdk.model.result.CallRecordInfo;

public class CallEndNotifyCallback extends ConfCallNotifyCallback {

    private static final String logTag = CallEndNotifyCallback.class.getSimpleName();

    @Override
    public void onEndCallNotify(CallRecordInfo endCallInfo) {
        HCLog.i(logTag, " onEndCallNotify");
        if (HWMSdk.getSdkConfig() == null || HWMSdk.getSdkConfig().getNotifyHandler() == null) {
            return;
        } else {
            // The mapping runs only when a handler exists, so no conversion work is done for
            // dropped notifications.
            CallInfo callInfo = CallInfoMapper.transCallEndInfoToCallInfo(endCallInfo);
            HWMSdk.getSdkConfig().getNotifyHandler().onCallEnded(callInfo);
        }
    }
}
