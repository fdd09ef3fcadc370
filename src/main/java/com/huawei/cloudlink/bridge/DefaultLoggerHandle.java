/*
 * Gives the native logger a folder under the app's private files dir. The path is resolved and the
 * folder created once, in the constructor, and getLogPath returns that fixed absolute string.
 */
package com.huawei.cloudlink.bridge;

import android.app.Application;

import com.huawei.hwmfoundation.depency.ILoggerHandle;

import java.io.File;

/**
 * The native logger's handle when the app gives none: logs go to a "log" folder in the app's
 * files dir, created when missing.
 */
public class DefaultLoggerHandle implements ILoggerHandle {
    private final String logPath;

    public DefaultLoggerHandle(Application application) {
        File logDir = new File(application.getFilesDir(), "log");
        logDir.mkdirs();
        logPath = logDir.getAbsolutePath();
    }

    @Override
    public String getLogPath() {
        return logPath;
    }
}
