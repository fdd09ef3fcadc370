// Stand-in for the meeting engine's create-VMR-conference result (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

public class CreateVmrConfResult {
    private CreateConfResult createConfResult;

    private String vmrConfId;

    public CreateVmrConfResult setCreateConfResult(CreateConfResult createConfResult) {
        this.createConfResult = createConfResult;
        return this;
    }

    public CreateConfResult getCreateConfResult() {
        return createConfResult;
    }

    public CreateVmrConfResult setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }
}
