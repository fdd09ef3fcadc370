// Stand-in for the meeting engine's incoming conference information (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;

public class ConfIncommingInfo {
    private String confId;

    private String subject;

    private String inviterName;

    private ConfMediaType confMediaType;

    public ConfIncommingInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public ConfIncommingInfo setSubject(String subject) {
        this.subject = subject;
        return this;
    }

    public String getSubject() {
        return subject;
    }

    public ConfIncommingInfo setInviterName(String inviterName) {
        this.inviterName = inviterName;
        return this;
    }

    public String getInviterName() {
        return inviterName;
    }

    public ConfIncommingInfo setConfMediaType(ConfMediaType confMediaType) {
        this.confMediaType = confMediaType;
        return this;
    }

    public ConfMediaType getConfMediaType() {
        return confMediaType;
    }
}
