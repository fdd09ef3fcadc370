/*
 * Defines the logging sink that ThreadLogger forwards to. It has one method per level, each taking
 * a tag and a message and returning an int, plus module and monitor-point labels.
 */
package com.huawei.cloudlink.sdk.threadpool;

public interface ICloudLinkThreadPoolTracker {

    String MODULE_NAME = "CloudLink.ThreadPool";
    String MONITOR_POINT = "线程超时警告";

    /**
     * <p>信息级日志</p>
     *
     * @param msg 日志内容
     */
    int i(String tag, String msg);

    /**
     * <p>调试级日志</p>
     */
    int d(String tag, String msg);

    /**
     * <p>错误日志</p>
     */
    int e(String tag, String msg);

    /**
     * <p>警告日志</p>
     */
    int w(String tag, String msg);

}
