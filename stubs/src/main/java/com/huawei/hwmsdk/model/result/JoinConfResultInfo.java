// Stand-in for the meeting engine's join result (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfRole;

public class JoinConfResultInfo {
    private String confId;

    private String confSubject;

    private ConfRole role;

    public JoinConfResultInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public JoinConfResultInfo setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public JoinConfResultInfo setRole(ConfRole role) {
        this.role = role;
        return this;
    }

    public ConfRole getRole() {
        return role;
    }
}
