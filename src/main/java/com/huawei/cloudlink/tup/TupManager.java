/*
 * Singleton that runs TUP start-up once, guarded by a flag under the instance lock.
 */
package com.huawei.cloudlink.tup;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmlogger.HCLog;

public class TupManager {
    private static final String TAG = "TupManager";

    private static final TupManager INSTANCE = new TupManager();

    private boolean isInited = false;

    public static TupManager getInstance() {
        return INSTANCE;
    }

    /**
     * Initialises TUP once, with its log in the current logger's folder; later calls do nothing.
     */
    public synchronized void checkInit() {
        if (isInited) {
            return;
        }
        // Set before the log path is applied, so even if that call throws, no later checkInit
        // repeats it.
        isInited = true;
        HWMSdk.updateLogPath(Foundation.getLogger().getLogPath());
    }

    /**
     * Called before the engine's log settings are applied again.
     */
    public void changeTupLog() {
        // Only logs the new path; nothing is moved here.
        HCLog.i(TAG, "TUP log moves to " + Foundation.getLogger().getLogPath());
    }
}
