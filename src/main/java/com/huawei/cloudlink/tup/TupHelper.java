/*
 * Logs the app's package name and hands off to TupManager.checkInit, so repeated init calls only
 * log after the first.
 */
package com.huawei.cloudlink.tup;

import android.app.Application;

import com.huawei.hwmlogger.HCLog;

public class TupHelper {
    private static final String TAG = "TupHelper";

    private static final TupHelper INSTANCE = new TupHelper();

    public static TupHelper getInstance() {
        return INSTANCE;
    }

    public void init(Application application) {
        HCLog.i(TAG, "init TUP for " + application.getPackageName());
        TupManager.getInstance().checkInit();
    }
}
