/*
 * Handle for one unit of work on the pool. Priority and group are kept here and passed to the
 * runner from RunnerController when start is called. The returned task is kept for cancel and
 * isCancelled. Group operations act through the runner on the group name held at that moment, so
 * set the name before start or use addThread2Group, which also moves an already started task.
 */
package com.huawei.cloudlink.sdk.threadpool.impl;

import android.os.Handler;

import com.huawei.cloudlink.sdk.threadpool.CloudLinkThread;
import com.huawei.cloudlink.sdk.threadpool.ThreadPriority;
import com.huawei.cloudlink.sdk.threadpool.runner.CloudLinkThreadRunner;
import com.huawei.cloudlink.sdk.threadpool.runner.RunnerController;

import java.util.concurrent.Callable;

public class ThreadImpl implements CloudLinkThread {

    private ThreadPriority priority = ThreadPriority.NORMAL;

    /**
     * Null means no group, so the default runner applies no pause or concurrency limit to this
     * thread's task.
     */
    private String groupName;

    /**
     * Null until start and replaced by each later start, so only the latest start's task is
     * reachable here.
     */
    private CloudLinkThreadRunner.Task task;

    protected ThreadImpl() {
    }

    /**
     * Adapts a Runnable to the runner's Callable and keeps the stack of the code that started it.
     */
    public static class RunnableAdapter implements Callable<Object> {
        public final Runnable task;

        public final String stackTrace;

        /**
         * Records the stack of the thread building the adapter, which is the caller of
         * start(Runnable), one "\tat " frame per line.
         */
        public RunnableAdapter(Runnable task) {
            this.task = task;
            StringBuilder builder = new StringBuilder();
            for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
                builder.append("\tat ").append(element).append('\n');
            }
            this.stackTrace = builder.toString();
        }

        @Override
        public Object call() {
            // Always returns null, so a Runnable start's FutureTask result is null.
            task.run();
            return null;
        }
    }

    @Override
    public void start(Runnable task) {
        // A Runnable start has no cancel handler, so cancelling it sends no message.
        start(new RunnableAdapter(task), null);
    }

    @Override
    public void start(Callable<?> callable, Handler.Callback cancelHandler) {
        task = RunnerController.getThreadRunner().execute(callable, priority, groupName, cancelHandler);
    }

    @Override
    public void cancel(boolean isInterrupted) {
        if (task != null) {
            // The runner matches by identity of the handed-in callable; for a Runnable start that
            // is the adapter made by that start. Before any start this does nothing.
            RunnerController.getThreadRunner().cancelTask(task.mCallable.mRealCallable, isInterrupted);
        }
    }

    @Override
    public boolean isCancelled() {
        // False before start.
        return task != null && task.mCallable.isCancelled();
    }

    @Override
    public void setPriority(ThreadPriority priority) {
        // Read only by start, so changing it afterwards does not reorder a task that is already
        // queued.
        this.priority = priority;
    }

    @Override
    public ThreadPriority getPriority() {
        return priority;
    }

    @Override
    public void addThread2Group(String groupName) {
        this.groupName = groupName;
        // Before start only the name is recorded; after start the runner moves the task as well.
        if (task != null) {
            RunnerController.getThreadRunner().changeGroup(task, groupName);
        }
    }

    @Override
    public void removeThreadFromGroup(String groupName) {
        // Ignored unless the name equals the current group, so naming some other group leaves this
        // one unchanged.
        if (groupName != null && groupName.equals(this.groupName)) {
            addThread2Group(null);
        }
    }

    @Override
    public String getGroupName() {
        return groupName;
    }

    @Override
    public void cancelGroupThread(boolean isInterrupted) {
        // Affects every task in the group, not only this one; with no group, the default runner
        // ignores the call.
        RunnerController.getThreadRunner().cancelGroup(groupName, isInterrupted);
    }

    @Override
    public void pauseGroupThread() {
        RunnerController.getThreadRunner().pauseGroup(groupName);
    }

    @Override
    public void resumeGroupThread() {
        RunnerController.getThreadRunner().resumeGroup(groupName);
    }

    @Override
    public void setGroupConcurrents(int concurrents) {
        RunnerController.getThreadRunner().setGroupConcurrents(groupName, concurrents);
    }
}
