// Stand-in for the meeting engine's VMR selection (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.VmrIdType;

public class VmrParam {
    private String vmrId;

    private VmrIdType vmrIdType;

    public VmrParam setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    public VmrParam setVmrIdType(VmrIdType vmrIdType) {
        this.vmrIdType = vmrIdType;
        return this;
    }

    public VmrIdType getVmrIdType() {
        return vmrIdType;
    }
}
