// Stand-in for the meeting engine's call member (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

public class CallBasicMemberInfo {
    private String name;

    private String number;

    public CallBasicMemberInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public CallBasicMemberInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getNumber() {
        return number;
    }
}
