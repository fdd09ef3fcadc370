// Stand-in for the meeting engine's anonymous join parameters (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

public class AnonymousJoinConfParam {
    private String confId;

    private String confPassword;

    private String nickname;

    private boolean isCamOn;

    private boolean isMicOn;

    private boolean isNeedSmsVerify;

    public AnonymousJoinConfParam setConfId(String confId) {
        this.confId = confId;
        return this;
    }

    public String getConfId() {
        return confId;
    }

    public AnonymousJoinConfParam setConfPassword(String confPassword) {
        this.confPassword = confPassword;
        return this;
    }

    public String getConfPassword() {
        return confPassword;
    }

    public AnonymousJoinConfParam setNickname(String nickname) {
        this.nickname = nickname;
        return this;
    }

    public String getNickname() {
        return nickname;
    }

    public AnonymousJoinConfParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public AnonymousJoinConfParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public AnonymousJoinConfParam setIsNeedSmsVerify(boolean isNeedSmsVerify) {
        this.isNeedSmsVerify = isNeedSmsVerify;
        return this;
    }
}
