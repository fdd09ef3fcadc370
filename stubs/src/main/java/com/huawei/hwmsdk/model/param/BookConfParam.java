// Stand-in for the meeting engine's book-conference parameters (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

public class BookConfParam {
    private ConfCommonParam confCommonParam;

    private long startTime;

    private int confLen;

    private boolean isSendCalendarNotify;

    public BookConfParam setConfCommonParam(ConfCommonParam confCommonParam) {
        this.confCommonParam = confCommonParam;
        return this;
    }

    public ConfCommonParam getConfCommonParam() {
        return confCommonParam;
    }

    public BookConfParam setStartTime(long startTime) {
        this.startTime = startTime;
        return this;
    }

    public long getStartTime() {
        return startTime;
    }

    public BookConfParam setConfLen(int confLen) {
        this.confLen = confLen;
        return this;
    }

    public int getConfLen() {
        return confLen;
    }

    public BookConfParam setIsSendCalendarNotify(boolean isSendCalendarNotify) {
        this.isSendCalendarNotify = isSendCalendarNotify;
        return this;
    }
}
