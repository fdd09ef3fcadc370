// Stand-in for the meeting engine's join-by-link parameters (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

public class ConfJoinByLinkParam {
    private String random;

    private String confServerUrl;

    private String confIdPrefix;

    private String serverUrl;

    private int serverPort;

    private boolean isVerify;

    private String caPath;

    private String nickName;

    private boolean isCamOn;

    private boolean isMicOn;

    private boolean isNeedSmsVerify;

    public ConfJoinByLinkParam setRandom(String random) {
        this.random = random;
        return this;
    }

    public String getRandom() {
        return random;
    }

    public ConfJoinByLinkParam setConfServerUrl(String confServerUrl) {
        this.confServerUrl = confServerUrl;
        return this;
    }

    public String getConfServerUrl() {
        return confServerUrl;
    }

    public ConfJoinByLinkParam setConfIdPrefix(String confIdPrefix) {
        this.confIdPrefix = confIdPrefix;
        return this;
    }

    public String getConfIdPrefix() {
        return confIdPrefix;
    }

    public ConfJoinByLinkParam setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
        return this;
    }

    public String getServerUrl() {
        return serverUrl;
    }

    public ConfJoinByLinkParam setServerPort(int serverPort) {
        this.serverPort = serverPort;
        return this;
    }

    public int getServerPort() {
        return serverPort;
    }

    public ConfJoinByLinkParam setIsVerify(boolean isVerify) {
        this.isVerify = isVerify;
        return this;
    }

    public ConfJoinByLinkParam setCaPath(String caPath) {
        this.caPath = caPath;
        return this;
    }

    public ConfJoinByLinkParam setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getNickName() {
        return nickName;
    }

    public ConfJoinByLinkParam setIsCamOn(boolean isCamOn) {
        this.isCamOn = isCamOn;
        return this;
    }

    public boolean getIsCamOn() {
        return isCamOn;
    }

    public ConfJoinByLinkParam setIsMicOn(boolean isMicOn) {
        this.isMicOn = isMicOn;
        return this;
    }

    public ConfJoinByLinkParam setIsNeedSmsVerify(boolean isNeedSmsVerify) {
        this.isNeedSmsVerify = isNeedSmsVerify;
        return this;
    }
}
