// Stand-in for the meeting engine's app-id sign-in data (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

public class AppIdAuthInfo {
    private String appId;

    private String corpId;

    private String thirdUserId;

    private String userName;

    private String userEmail;

    private String userPhone;

    private String signature;

    private String nonce;

    private long expireTime;

    public AppIdAuthInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public AppIdAuthInfo setCorpId(String corpId) {
        this.corpId = corpId;
        return this;
    }

    public String getCorpId() {
        return corpId;
    }

    public AppIdAuthInfo setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
        return this;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }

    public AppIdAuthInfo setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public AppIdAuthInfo setUserEmail(String userEmail) {
        this.userEmail = userEmail;
        return this;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public AppIdAuthInfo setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        return this;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public AppIdAuthInfo setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    public AppIdAuthInfo setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public String getNonce() {
        return nonce;
    }

    public AppIdAuthInfo setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
