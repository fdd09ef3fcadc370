// Stand-in for the biz layer's app-id sign-in parameters given by the app.
package com.huawei.hwmbiz.login.api;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;

public class AppIdAuthParam {
    private String thirdUserId;

    private String corpId;

    private String nonce;

    private String signature;

    private long expireTime;

    private String userName;

    private String userEmail;

    private String userPhone;

    public String getThirdUserId() {
        return thirdUserId;
    }

    public AppIdAuthParam setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
        return this;
    }

    public String getCorpId() {
        return corpId;
    }

    public AppIdAuthParam setCorpId(String corpId) {
        this.corpId = corpId;
        return this;
    }

    public String getNonce() {
        return nonce;
    }

    public AppIdAuthParam setNonce(String nonce) {
        this.nonce = nonce;
        return this;
    }

    public String getSignature() {
        return signature;
    }

    public AppIdAuthParam setSignature(String signature) {
        this.signature = signature;
        return this;
    }

    public long getExpireTime() {
        return expireTime;
    }

    public AppIdAuthParam setExpireTime(long expireTime) {
        this.expireTime = expireTime;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public AppIdAuthParam setUserName(String userName) {
        this.userName = userName;
        return this;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public AppIdAuthParam setUserEmail(String userEmail) {
        this.userEmail = userEmail;
        return this;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public AppIdAuthParam setUserPhone(String userPhone) {
        this.userPhone = userPhone;
        return this;
    }

    public AppIdAuthInfo toAppIdAuthorizeInfo() {
        return new AppIdAuthInfo()
                .setAppId(Foundation.getAppid())
                .setCorpId(corpId)
                .setThirdUserId(thirdUserId)
                .setNonce(nonce)
                .setSignature(signature)
                .setExpireTime(expireTime)
                .setUserName(userName)
                .setUserEmail(userEmail)
                .setUserPhone(userPhone);
    }

    @Override
    public String toString() {
        return "AppIdAuthParam{thirdUserId=" + thirdUserId + ", corpId=" + corpId + ", expireTime=" + expireTime
                + ", userName=" + userName + ", hasNonce=" + (nonce != null) + ", hasSignature=" + (signature != null) + "}";
    }
}
