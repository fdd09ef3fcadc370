// Stand-in for the biz layer's process-wide login status: account info of the signed-in user, login and register-corp flags.
package com.huawei.hwmbiz.login.cache;

public final class LoginStatusCache {
    private static volatile Object loginAccountInfo;

    private static volatile boolean login;

    private static volatile boolean registerCorp;

    private LoginStatusCache() {
    }

    public static boolean isLogin() {
        return login;
    }

    public static void setLogin(boolean isLogin) {
        login = isLogin;
    }

    public static boolean hasAccountInfo() {
        return loginAccountInfo != null;
    }

    public static Object getsLoginAccountInfo() {
        return loginAccountInfo;
    }

    public static void setLoginAccountInfo(Object accountInfo) {
        loginAccountInfo = accountInfo;
    }

    public static boolean isRegisterCorp() {
        return registerCorp;
    }

    public static void setRegisterCorp(boolean isRegisterCorp) {
        registerCorp = isRegisterCorp;
    }
}
