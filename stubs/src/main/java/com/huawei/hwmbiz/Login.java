// Stand-in for the biz layer's login settings: application, server certificate handle and site type.
package com.huawei.hwmbiz;

import android.app.Application;

import com.huawei.hwmbiz.dependency.IServerCaHandle;

public final class Login {
    public static final int SITE_TYPE_CHINA = 0;

    public static final int SITE_TYPE_INTERNATIONAL = 1;

    private static final IServerCaHandle DEFAULT_CA_HANDLE = new IServerCaHandle() {
        @Override
        public String getCaPath() {
            return null;
        }

        @Override
        public boolean isVerified() {
            return false;
        }
    };

    private static volatile Application application;

    private static volatile IServerCaHandle serverCaHandle = DEFAULT_CA_HANDLE;

    private static volatile int siteType = SITE_TYPE_CHINA;

    private Login() {
    }

    public static Application getApplication() {
        return application;
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static IServerCaHandle getServerCaHandle() {
        return serverCaHandle;
    }

    public static void setServerCaHandle(IServerCaHandle handle) {
        serverCaHandle = handle == null ? DEFAULT_CA_HANDLE : handle;
    }

    public static int getSiteType() {
        return siteType;
    }

    public static void setSiteType(int type) {
        siteType = type;
    }
}
