// Stand-in for the meeting engine's create-VMR-conference parameters (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

public class CreateVmrConfParam {
    private CreateConfParam createConfParam;

    private VmrParam vmrParam;

    public CreateVmrConfParam setCreateConfParam(CreateConfParam createConfParam) {
        this.createConfParam = createConfParam;
        return this;
    }

    public CreateConfParam getCreateConfParam() {
        return createConfParam;
    }

    public CreateVmrConfParam setVmrParam(VmrParam vmrParam) {
        this.vmrParam = vmrParam;
        return this;
    }

    public VmrParam getVmrParam() {
        return vmrParam;
    }
}
