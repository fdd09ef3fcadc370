// Stand-in for the meeting engine's log settings (the native SDK is not available here).
package com.huawei.hwmsdk.model.param;

import com.huawei.hwmsdk.enums.LogLevel;

public class LogParam {
    private String path;

    private LogLevel level;

    private int fileCount;

    private int logSize;

    public LogParam setPath(String path) {
        this.path = path;
        return this;
    }

    public String getPath() {
        return path;
    }

    public LogParam setLevel(LogLevel level) {
        this.level = level;
        return this;
    }

    public LogLevel getLevel() {
        return level;
    }

    public LogParam setFileCount(int fileCount) {
        this.fileCount = fileCount;
        return this;
    }

    public LogParam setLogSize(int logSize) {
        this.logSize = logSize;
        return this;
    }
}
