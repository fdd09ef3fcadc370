// Stand-in for the meeting engine's user-track event (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

public class UtilSpecialParam {
    private int eventId;

    private String arg1;

    private String arg2;

    private String arg3;

    private String args;

    public UtilSpecialParam setEventId(int eventId) {
        this.eventId = eventId;
        return this;
    }

    public int getEventId() {
        return eventId;
    }

    public UtilSpecialParam setArg1(String arg1) {
        this.arg1 = arg1;
        return this;
    }

    public String getArg1() {
        return arg1;
    }

    public UtilSpecialParam setArg2(String arg2) {
        this.arg2 = arg2;
        return this;
    }

    public String getArg2() {
        return arg2;
    }

    public UtilSpecialParam setArg3(String arg3) {
        this.arg3 = arg3;
        return this;
    }

    public String getArg3() {
        return arg3;
    }

    public UtilSpecialParam setArgs(String args) {
        this.args = args;
        return this;
    }

    public String getArgs() {
        return args;
    }
}
