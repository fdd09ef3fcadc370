// Stand-in for the meeting engine's conference end information (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

public class ConfEndInfo {
    private String confId;

    private String confSubject;

    public ConfEndInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public ConfEndInfo setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }
}
