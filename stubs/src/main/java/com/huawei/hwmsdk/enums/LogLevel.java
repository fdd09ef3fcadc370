// Stand-in for the meeting engine's log levels (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum LogLevel {
    LOG_ERROR, LOG_WARN, LOG_INFO, LOG_DEBUG
}
