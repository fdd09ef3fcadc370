package com.huawei.cloudlink.tup;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.LogLevel;
import com.huawei.hwmsdk.model.param.LogParam;

public class TupManager {
    private static final String TAG = "TupManager";

    private static final TupManager INSTANCE = new TupManager();

    private boolean isInited = false;

    public static TupManager getInstance() {
        return INSTANCE;
    }

    /**
     * Initialises TUP once; later calls do nothing.
     */
    public synchronized void checkInit() {
        if (isInited) {
            return;
        }
        isInited = true;
        changeTupLog();
    }

    /**
     * Points the engine's log at the current logger's folder.
     */
    public void changeTupLog() {
        LogParam logParam = new LogParam();
        logParam.setFileCount(2);
        logParam.setLevel(LogLevel.LOG_DEBUG);
        logParam.setLogSize(5120);
        logParam.setPath(Foundation.getLogger().getLogPath());
        NativeSDK.setLog(logParam);
        HCLog.i(TAG, "TUP log path: " + logParam.getPath());
    }
}
