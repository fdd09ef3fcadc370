// Stand-in for the conference UI's VMR id kinds (codes as the engine's VmrIdType reads them).
package com.huawei.hwmconf.sdk.model.conf.entity;

public enum VmrIdType {
    FIXED_ID(0),
    RANDOM_ID(1);

    private final int vmrIdType;

    VmrIdType(int vmrIdType) {
        this.vmrIdType = vmrIdType;
    }

    public int getVmrIdType() {
        return vmrIdType;
    }
}
