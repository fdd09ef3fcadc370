// Stand-in for the meeting engine's TLS verify settings (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.VerifyMode;

public class VerifyParam {
    private VerifyMode verifyMode;

    private String certPath;

    public VerifyParam setVerifyMode(VerifyMode verifyMode) {
        this.verifyMode = verifyMode;
        return this;
    }

    public VerifyMode getVerifyMode() {
        return verifyMode;
    }

    public VerifyParam setCertPath(String certPath) {
        this.certPath = certPath;
        return this;
    }
}
