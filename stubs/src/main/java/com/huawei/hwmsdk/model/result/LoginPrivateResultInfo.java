// Stand-in for the meeting engine's sign-in result (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

public class LoginPrivateResultInfo {
    private String userUuid;

    private String account;

    private String displayName;

    private String number;

    private String email;

    private String mobile;

    private String corpId;

    private String thirdUserId;

    public LoginPrivateResultInfo setUserUuid(String userUuid) {
        this.userUuid = userUuid;
        return this;
    }

    public String getUserUuid() {
        return userUuid;
    }

    public LoginPrivateResultInfo setAccount(String account) {
        this.account = account;
        return this;
    }

    public String getAccount() {
        return account;
    }

    public LoginPrivateResultInfo setDisplayName(String displayName) {
        this.displayName = displayName;
        return this;
    }

    public String getDisplayName() {
        return displayName;
    }

    public LoginPrivateResultInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public LoginPrivateResultInfo setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public LoginPrivateResultInfo setMobile(String mobile) {
        this.mobile = mobile;
        return this;
    }

    public String getMobile() {
        return mobile;
    }

    public LoginPrivateResultInfo setCorpId(String corpId) {
        this.corpId = corpId;
        return this;
    }

    public String getCorpId() {
        return corpId;
    }

    public LoginPrivateResultInfo setThirdUserId(String thirdUserId) {
        this.thirdUserId = thirdUserId;
        return this;
    }

    public String getThirdUserId() {
        return thirdUserId;
    }
}
