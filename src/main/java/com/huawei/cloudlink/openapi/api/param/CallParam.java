/*
 * Holds the callee and media choice for a one-to-one call. Every setter returns this, so calls can
 * be chained.
 */
package com.huawei.cloudlink.openapi.api.param;

import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

@OpenSdkClass(name = "CallParam")
public class CallParam {
    /**
     * Used for lookup only when thirdAccountId is empty.
     */
    private String number;

    /**
     * Used only when thirdAccountId and number are both empty.
     */
    private String account;

    /**
     * Selects both the permission requested and the IP video or IP audio call type.
     */
    private boolean isVideo;

    private String calleeUuid;

    /**
     * Takes precedence over any name found in the directory.
     */
    private String nickName;

    private String thirdAccountId;

    public String getNumber() {
        return number;
    }

    public CallParam setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public CallParam setAccount(String account) {
        this.account = account;
        return this;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public CallParam setVideo(boolean video) {
        isVideo = video;
        return this;
    }

    public String getCalleeUuid() {
        return calleeUuid;
    }

    public CallParam setCalleeUuid(String calleeUuid) {
        this.calleeUuid = calleeUuid;
        return this;
    }

    public CallParam setNickName(String nickName) {
        this.nickName = nickName;
        return this;
    }

    public String getNickName() {
        return nickName;
    }

    public String getThirdAccountId() {
        return thirdAccountId;
    }

    public CallParam setThirdAccountId(String thirdAccountId) {
        this.thirdAccountId = thirdAccountId;
        return this;
    }
}
