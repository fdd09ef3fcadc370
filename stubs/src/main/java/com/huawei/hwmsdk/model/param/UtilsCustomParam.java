// Stand-in for the meeting engine's user-track custom settings (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

public class UtilsCustomParam {
    private boolean uploadSwitch;

    public UtilsCustomParam setUploadSwitch(boolean uploadSwitch) {
        this.uploadSwitch = uploadSwitch;
        return this;
    }

    public boolean getUploadSwitch() {
        return uploadSwitch;
    }
}
