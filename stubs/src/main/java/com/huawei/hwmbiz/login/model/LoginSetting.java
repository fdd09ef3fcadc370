// Stand-in for the biz layer's login settings: the site addresses (this machine unless set).
package com.huawei.hwmbiz.login.model;

public class LoginSetting {
    private static volatile String chineseSite = "localhost";

    private static volatile String internationalSite = "localhost";

    public static String getChineseSite() {
        return chineseSite;
    }

    public static void setChineseSite(String site) {
        chineseSite = site;
    }

    public static String getInternationalSite() {
        return internationalSite;
    }

    public static void setInternationalSite(String site) {
        internationalSite = site;
    }
}
