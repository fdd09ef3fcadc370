// Stand-in for the conference UI's book request after the SDK has settled its media server type.
package com.huawei.hwmconf.sdk.model.conf.entity;

public class BookConfParamEx extends BookConfParam {
    // Copies every field; the attendee list is shared with the original, as the caller filled it.
    public BookConfParamEx(BookConfParam param) {
        setConfSubject(param.getConfSubject());
        setStartTime(param.getStartTime());
        setDuration(param.getDuration());
        setTimeZone(param.getTimeZone());
        setConfType(param.getConfType());
        setMediaServerType(param.getMediaServerType());
        setJoinConfRestrictionType(param.getJoinConfRestrictionType());
        setAttendees(param.getAttendees());
        setVmrIdFlag(param.isVmrIdFlag());
        setVmrId(param.getVmrId());
        setVmrIdType(param.getVmrIdType());
        setNeedConfPwd(param.isNeedConfPwd());
        setAutoRecord(param.isAutoRecord());
        setRecordOn(param.isRecordOn());
        setMailOn(param.isMailOn());
        setSmsOn(param.isSmsOn());
        setEmailCalenderOn(param.isEmailCalenderOn());
    }
}
