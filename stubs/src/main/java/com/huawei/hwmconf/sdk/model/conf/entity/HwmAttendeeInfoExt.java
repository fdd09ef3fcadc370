// Stand-in for the conference UI's attendee description with a third-party account (app id and account).
package com.huawei.hwmconf.sdk.model.conf.entity;

import com.huawei.conflogic.HwmAttendeeInfo;

public class HwmAttendeeInfoExt extends HwmAttendeeInfo {
    private String appId;

    private String thirdAccount;

    public String getAppId() {
        return appId;
    }

    public HwmAttendeeInfoExt setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public String getThirdAccount() {
        return thirdAccount;
    }

    public HwmAttendeeInfoExt setThirdAccount(String thirdAccount) {
        this.thirdAccount = thirdAccount;
        return this;
    }
}
