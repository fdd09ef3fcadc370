// Stand-in for the meeting engine's join failure data (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

public class JoinConfFailedInfo {
    private String confId;

    public JoinConfFailedInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }
}
