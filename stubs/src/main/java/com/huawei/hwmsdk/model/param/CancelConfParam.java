// Stand-in for the meeting engine's cancel-conference parameters (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

public class CancelConfParam {
    private String confId;

    private boolean isForceCancel;

    public CancelConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public CancelConfParam setIsForceCancel(boolean isForceCancel) {
        this.isForceCancel = isForceCancel;
        return this;
    }

    public boolean getIsForceCancel() {
        return isForceCancel;
    }
}
