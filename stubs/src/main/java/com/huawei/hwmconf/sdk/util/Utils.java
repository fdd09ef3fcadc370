// Stand-in for the conference UI's access to the Application the SDK was started with (the engine keeps it from NativeSDK.init).
package com.huawei.hwmconf.sdk.util;

import android.app.Application;
import android.content.Context;

import com.huawei.hwmsdk.NativeSDK;

public final class Utils {
    private Utils() {
    }

    public static Application getApp() {
        return NativeSDK.getApplication();
    }

    // The SDK's strings are merged into the app's resources, so the app itself resolves them.
    public static Context getResContext() {
        return getApp();
    }
}
