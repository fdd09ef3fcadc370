/*
 * Contract that ThreadImpl uses for every pool operation. The task returned by execute is what
 * ThreadImpl later passes to changeGroup. cancelTask matches on the callable originally given to
 * execute.
 */
package com.huawei.cloudlink.sdk.threadpool.runner;

import android.os.Handler;

import com.huawei.cloudlink.sdk.threadpool.ThreadPriority;

import java.util.concurrent.Callable;

/**
 * Runs the tasks of pool threads; RunnerController hands out the injected one or the default.
 */
public interface IThreadRunner {

    CloudLinkThreadRunner.Task execute(Callable<?> callable, ThreadPriority priority, String groupName,
        Handler.Callback cancelHandler);

    void cancelTask(Callable<?> callable, boolean isInterrupted);

    void changeGroup(CloudLinkThreadRunner.Task task, String groupName);

    void cancelGroup(String groupName, boolean isInterrupted);

    void pauseGroup(String groupName);

    void resumeGroup(String groupName);

    void setGroupConcurrents(String groupName, int concurrents);
}
