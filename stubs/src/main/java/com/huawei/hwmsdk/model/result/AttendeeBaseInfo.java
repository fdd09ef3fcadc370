// Stand-in for the meeting engine's attendee record (the native SDK is not available here).
package com.huawei.hwmsdk.model.result;

import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.ConfRole;

public class AttendeeBaseInfo {
    private String name;

    private String number;

    private String accountId;

    private String thirdAccount;

    private String appId;

    private String email;

    private String sms;

    private AttendeeType type;

    private ConfRole role;

    private boolean isMute;

    private boolean isSelf;

    public AttendeeBaseInfo setName(String name) {
        this.name = name;
        return this;
    }

    public String getName() {
        return name;
    }

    public AttendeeBaseInfo setNumber(String number) {
        this.number = number;
        return this;
    }

    public String getNumber() {
        return number;
    }

    public AttendeeBaseInfo setAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    public String getAccountId() {
        return accountId;
    }

    public AttendeeBaseInfo setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public AttendeeBaseInfo setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public AttendeeBaseInfo setEmail(String email) {
        this.email = email;
        return this;
    }

    public String getEmail() {
        return email;
    }

    public AttendeeBaseInfo setSms(String sms) {
        this.sms = sms;
        return this;
    }

    public String getSms() {
        return sms;
    }

    public AttendeeBaseInfo setType(AttendeeType type) {
        this.type = type;
        return this;
    }

    public AttendeeType getType() {
        return type;
    }

    public AttendeeBaseInfo setRole(ConfRole role) {
        this.role = role;
        return this;
    }

    public ConfRole getRole() {
        return role;
    }

    public AttendeeBaseInfo setIsMute(boolean isMute) {
        this.isMute = isMute;
        return this;
    }

    public boolean getIsMute() {
        return isMute;
    }

    public AttendeeBaseInfo setIsSelf(boolean isSelf) {
        this.isSelf = isSelf;
        return this;
    }

    public boolean getIsSelf() {
        return isSelf;
    }
}
