// Stand-in for the meeting engine's VMR id types (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum VmrIdType {
    FIXED_ID(0), RANDOM_ID(1);

    private final int value;

    VmrIdType(int value) {
        this.value = value;
    }

    public static VmrIdType enumOf(int value) {
        for (VmrIdType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        return null;
    }
}
