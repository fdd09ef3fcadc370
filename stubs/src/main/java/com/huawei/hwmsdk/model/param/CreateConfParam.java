// Stand-in for the meeting engine's create-conference parameters (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.model.result.ConfDeviceConfig;

public class CreateConfParam {
    private ConfCommonParam confCommonParam;

    private ConfDeviceConfig device;

    public CreateConfParam setConfCommonParam(ConfCommonParam confCommonParam) {
        this.confCommonParam = confCommonParam;
        return this;
    }

    public ConfCommonParam getConfCommonParam() {
        return confCommonParam;
    }

    public CreateConfParam setDevice(ConfDeviceConfig device) {
        this.device = device;
        return this;
    }

    public ConfDeviceConfig getDevice() {
        return device;
    }
}
