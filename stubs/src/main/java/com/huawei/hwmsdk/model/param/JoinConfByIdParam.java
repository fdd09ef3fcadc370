// Stand-in for the meeting engine's join-by-id parameters (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

public class JoinConfByIdParam {
    private String confId;

    private String confPassword;

    private String nickname;

    private boolean isCamOn;

    private boolean isMicOn;

    public JoinConfByIdParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public JoinConfByIdParam setConfPassword(String confPassword) {
        this.confPassword = confPassword;
        return this;
    }

    public String getConfPassword() {
        return confPassword;
    }

    public JoinConfByIdParam setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public JoinConfByIdParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public JoinConfByIdParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }
}
