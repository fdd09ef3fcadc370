// Stand-in for the biz layer's corporate directory entry.
package com.huawei.hwmbiz.contact.cache.model;

public class CorporateContactInfoModel {
    private String account;

    private String name;

    private String bindNum;

    private String email;

    private String mobile;

    private String contactId = "";

    private boolean collected;

    public CorporateContactInfoModel(String account, String name, String bindNum, String email, String mobile) {
        this.account = account;
        this.name = name;
        this.bindNum = bindNum;
        this.email = email;
        this.mobile = mobile;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getName() {
        return name;
    }

    public String getBindNum() {
        return bindNum;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setCollected(boolean collected) {
        this.collected = collected;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{account=" + account + ", name=" + name + ", bindNum=" + bindNum
                + ", contactId=" + contactId + ", collected=" + collected + "}";
    }
}
