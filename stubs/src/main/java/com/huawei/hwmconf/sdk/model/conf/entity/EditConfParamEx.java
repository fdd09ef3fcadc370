// Stand-in for the conference UI's edit request after the SDK has settled its media server type.
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.model.param.ModifyConfParam;

public class EditConfParamEx extends EditConfParam {
    public EditConfParamEx(EditConfParam param) {
        setConfId(param.getConfId());
        setConfSubject(param.getConfSubject());
        setStartTime(param.getStartTime());
        setDuration(param.getDuration());
        setConfType(param.getConfType());
        setMediaServerType(param.getMediaServerType());
        setAttendees(param.getAttendees());
        setVmrIdFlag(param.isVmrIdFlag());
        setVmrId(param.getVmrId());
        setNeedConfPwd(param.isNeedConfPwd());
    }

    // Unset fields stay unset, so the conference keeps them; a given attendee list replaces the conference's.
    public static ModifyConfParam transform(EditConfParamEx param) {
        ModifyConfParam result = new ModifyConfParam()
                .setConfId(param.getConfId())
                .setSubject(param.getConfSubject())
                .setStartTime(param.getStartTime())
                .setConfLen(param.getDuration());
        if (param.getConfType() != null) {
            result.setConfMediaType(ConfMediaType.enumOf(param.getConfType().getId()));
        }
        if (param.isNeedConfPwd() != null) {
            result.setIsGuestJoinConfWithoutPwd(!param.isNeedConfPwd());
        }
        if (param.getAttendees() != null) {
            result.setAttendees(AttendeeModel.transform(param.getAttendees()));
        }
        return result;
    }
}
