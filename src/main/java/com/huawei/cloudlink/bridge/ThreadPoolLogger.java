/*
 * Implements the thread-pool tracker's logging by passing each tag and message to HCLog at the
 * same level. Every method returns 0 whatever HCLog does.
 */
package com.huawei.cloudlink.bridge;

import com.huawei.cloudlink.sdk.threadpool.ICloudLinkThreadPoolTracker;
import com.huawei.hwmlogger.HCLog;

public class ThreadPoolLogger implements ICloudLinkThreadPoolTracker {
    @Override
    public int i(String tag, String content) {
        HCLog.i(tag, content);
        return 0;
    }

    @Override
    public int d(String tag, String content) {
        HCLog.d(tag, content);
        return 0;
    }

    @Override
    public int e(String tag, String content) {
        HCLog.e(tag, content);
        return 0;
    }

    @Override
    public int w(String tag, String content) {
        HCLog.w(tag, content);
        return 0;
    }
}
