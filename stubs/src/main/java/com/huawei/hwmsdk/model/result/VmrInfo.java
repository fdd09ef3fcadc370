// Stand-in for the meeting engine's VMR record (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

public class VmrInfo {
    private String vmrId;

    private String vmrConfId;

    private String vmrName;

    private String hostPwd;

    private String guestPwd;

    private boolean isPersonal;

    public VmrInfo setVmrId(String vmrId) {
        this.vmrId = vmrId;
        return this;
    }

    public String getVmrId() {
        return vmrId;
    }

    public VmrInfo setVmrConfId(String vmrConfId) {
        this.vmrConfId = vmrConfId;
        return this;
    }

    public String getVmrConfId() {
        return vmrConfId;
    }

    public VmrInfo setVmrName(String vmrName) {
        this.vmrName = vmrName;
        return this;
    }

    public String getVmrName() {
        return vmrName;
    }

    public VmrInfo setHostPwd(String hostPwd) {
        this.hostPwd = hostPwd;
        return this;
    }

    public String getHostPwd() {
        return hostPwd;
    }

    public VmrInfo setGuestPwd(String guestPwd) {
        this.guestPwd = guestPwd;
        return this;
    }

    public String getGuestPwd() {
        return guestPwd;
    }

    public VmrInfo setIsPersonal(boolean isPersonal) {
        this.isPersonal = isPersonal;
        return this;
    }

    public boolean getIsPersonal() {
        return isPersonal;
    }
}
