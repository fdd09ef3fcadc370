// Stand-in for the conference UI's record of the peer of the call being placed.
package com.huawei.hwmconf.presentation.model;

public class CallRecordModel {
    private final String name;

    private final String number;

    private final String thirdAccountId;

    public CallRecordModel(String name, String number, String thirdAccountId) {
        this.name = name;
        this.number = number;
        this.thirdAccountId = thirdAccountId;
    }

    public CallRecordModel(String name, String number) {
        this(name, number, null);
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getThirdAccountId() {
        return thirdAccountId;
    }
}
