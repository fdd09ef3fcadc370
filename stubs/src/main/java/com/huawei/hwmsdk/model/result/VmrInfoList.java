// Stand-in for the meeting engine's cloud VMR list (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

import java.util.List;

public class VmrInfoList {
    private List<VmrInfo> vmrInfos;

    public VmrInfoList setVmrInfos(List<VmrInfo> vmrInfos) {
        this.vmrInfos = vmrInfos;
        return this;
    }

    public List<VmrInfo> getVmrInfos() {
        return vmrInfos;
    }
}
