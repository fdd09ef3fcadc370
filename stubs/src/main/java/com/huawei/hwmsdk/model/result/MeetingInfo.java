// Stand-in for the meeting engine's current meeting information (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;

public class MeetingInfo {
    private String confId;

    private String confSubject;

    private ConfMediaType mediaType;

    private String imGroupId;

    private ConfRole selfRole;

    public MeetingInfo setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public MeetingInfo setConfSubject(String confSubject) {
        this.confSubject = confSubject;
        return this;
    }

    public String getConfSubject() {
        return confSubject;
    }

    public MeetingInfo setMediaType(ConfMediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    public ConfMediaType getMediaType() {
        return mediaType;
    }

    public MeetingInfo setImGroupId(String imGroupId) {
        this.imGroupId = imGroupId;
        return this;
    }

    public String getImGroupId() {
        return imGroupId;
    }

    public MeetingInfo setSelfRole(ConfRole selfRole) {
        this.selfRole = selfRole;
        return this;
    }

    public ConfRole getSelfRole() {
        return selfRole;
    }
}
