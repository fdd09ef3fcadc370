/*
 * Declared lowest to highest, so compareTo ranks HIGH above NORMAL above LOW.
 */
package com.huawei.cloudlink.sdk.threadpool;

/**
 * Order in which queued tasks start when all pool threads are busy: higher first.
 */
public enum ThreadPriority {
    LOW,
    NORMAL,
    HIGH
}
