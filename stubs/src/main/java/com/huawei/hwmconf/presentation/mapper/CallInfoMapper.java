// Stand-in for the conference UI's conversion of the engine's ended-call record for the app.
package com.huawei.hwmconf.presentation.mapper;

import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.model.result.CallRecordInfo;

public final class CallInfoMapper {
    private CallInfoMapper() {
    }

    public static CallInfo transCallEndInfoToCallInfo(CallRecordInfo record) {
        if (record == null) {
            return null;
        }
        return new CallInfo()
                .setPeerName(record.getPeerName())
                .setPeerNumber(record.getPeerNumber())
                .setVideo(record.getCallType() == CallType.IP_VIDEO)
                .setCallOut(record.getIsCallOut())
                .setConnected(record.getIsConnected())
                .setStartTime(record.getStartTime())
                .setEndTime(record.getEndTime())
                .setEndReason(record.getEndReason() == null ? 0 : record.getEndReason().getValue());
    }
}
