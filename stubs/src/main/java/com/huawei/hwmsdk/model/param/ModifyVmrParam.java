// Stand-in for the meeting engine's modify-VMR parameters (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

public class ModifyVmrParam {
    private String vmrId;

    private String vmrName;

    private String hostPwd;

    private String guestPwd;

    public ModifyVmrParam setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    public ModifyVmrParam setVmrName(String vmrName) {
        this.vmrName = vmrName;
        return this;
    }

    public String getVmrName() {
        return vmrName;
    }

    public ModifyVmrParam setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public ModifyVmrParam setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }
}
