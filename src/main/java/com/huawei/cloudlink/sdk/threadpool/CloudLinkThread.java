/*
 * Declares a cancellable pool task: it can start a Runnable or a Callable with a cancel callback,
 * report cancellation, take a priority, and join a named group whose members are cancelled,
 * paused, resumed or limited in concurrency together.
 */
package com.huawei.cloudlink.sdk.threadpool;

import android.os.Handler;

import java.util.concurrent.Callable;

public interface CloudLinkThread {

    void start(Runnable task);

    public void start (Callable<?> callable, Handler.Callback cancelHandler);

    void cancel(boolean isInterrupted);

    boolean isCancelled();

    void setPriority(ThreadPriority priority);

    ThreadPriority getPriority();

    void addThread2Group(String groupName);

    void removeThreadFromGroup(String groupName);

    String getGroupName();

    void cancelGroupThread(boolean isInterrupted);

    void pauseGroupThread();

    void resumeGroupThread();

    void setGroupConcurrents(int concurrents);
}
