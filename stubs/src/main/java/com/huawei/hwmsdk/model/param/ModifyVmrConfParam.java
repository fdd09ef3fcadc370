// Stand-in for the meeting engine's modify-VMR-conference parameters (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

public class ModifyVmrConfParam {
    private ModifyConfParam modifyConfParam;

    private VmrParam vmrParam;

    public ModifyVmrConfParam setModifyConfParam(ModifyConfParam modifyConfParam) {
        this.modifyConfParam = modifyConfParam;
        return this;
    }

    public ModifyConfParam getModifyConfParam() {
        return modifyConfParam;
    }

    public ModifyVmrConfParam setVmrParam(VmrParam vmrParam) {
        this.vmrParam = vmrParam;
        return this;
    }

    public VmrParam getVmrParam() {
        return vmrParam;
    }
}
