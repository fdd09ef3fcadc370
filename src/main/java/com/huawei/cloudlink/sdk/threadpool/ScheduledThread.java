package com.huawei.cloudlink.sdk.threadpool;

/**
 * Pool thread handed out by CloudLinkThreadFactory.newScheduledThread.
 */
public interface ScheduledThread extends CloudLinkThread {
}
