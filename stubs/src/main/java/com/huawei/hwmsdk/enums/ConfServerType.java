// Stand-in for the meeting engine's conference server types (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum ConfServerType {
    MCU(0), RTC(1);

    private final int value;

    ConfServerType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
