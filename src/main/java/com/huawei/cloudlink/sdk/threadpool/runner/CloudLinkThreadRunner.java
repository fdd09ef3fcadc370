/*
 * Singleton that keeps a priority-ordered pending list, the set of running tasks and per-group
 * state, all guarded by the instance lock. execute, changeGroup, resumeGroup, setGroupConcurrents
 * and each task's finish call dispatch, which moves eligible pending tasks to running and hands
 * them to the fixed pool. Cancels gather matching tasks under the lock, then cancel them outside
 * it, calling cancel handlers on the caller's thread. Each running task reports back through
 * taskFinished, which frees its slot and group count and dispatches again.
 */
package com.huawei.cloudlink.sdk.threadpool.runner;

import android.os.Handler;
import android.os.Message;

import com.huawei.cloudlink.sdk.threadpool.ThreadLogger;
import com.huawei.cloudlink.sdk.threadpool.ThreadPriority;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Default runner: queues tasks by priority and hands them to a fixed pool of MAX_THREADNUM threads,
 * keeping paused groups and group concurrency limits.
 */
public class CloudLinkThreadRunner implements IThreadRunner {

    public static final int MAX_THREADNUM = 8;

    private static final CloudLinkThreadRunner INSTANCE = new CloudLinkThreadRunner();

    /**
     * Eight threads, matching the running cap in dispatch. A task started while a finishing one
     * still holds its thread waits briefly in the executor's own queue.
     */
    private final ThreadPoolExecutor threadPool =
        (ThreadPoolExecutor) Executors.newFixedThreadPool(MAX_THREADNUM, runnable -> {
            Thread thread = new Thread(runnable);
            thread.setName("CloudLinkThread-" + thread.getId());
            return thread;
        });

    /**
     * Task.run tells it when each task starts and ends.
     */
    private ThreadWatchDog mWatchDog = new ThreadWatchDog(10000, 10000, 1000000);

    /**
     * Queued tasks, highest priority first, in start order within a priority.
     */
    private final List<Task> pendingTasks = new ArrayList<>();

    /**
     * Tasks handed to the pool and not yet finished; dispatch compares its size with
     * MAX_THREADNUM.
     */
    private final Set<Task> runningTasks = new HashSet<>();

    /**
     * A group is created on first use and never removed, so pause and limit settings stay with a
     * name even when it has no tasks.
     */
    private final Map<String, Group> groups = new HashMap<>();

    private long taskSequence;

    /**
     * Per-name state: paused keeps the group's tasks queued, concurrents caps how many run at once
     * (unlimited by default), and running counts the tasks started under this name.
     */
    private static class Group {
        boolean paused;
        int concurrents = Integer.MAX_VALUE;
        int running;
    }

    /**
     * The runner's FutureTask around what was handed in; cancel and isCancelled come from it.
     */
    public static class TaskCallable extends FutureTask<Object> {
        public final Callable<?> mRealCallable;

        /**
         * The FutureTask runs the handed-in callable; mRealCallable keeps that callable so
         * cancelTask can find the task by identity.
         */
        TaskCallable(Callable<?> realCallable) {
            super(realCallable::call);
            mRealCallable = realCallable;
        }

        @Override
        protected void setException(Throwable t) {
            // FutureTask.run passes anything the callable throws to this method instead of letting
            // it reach the pool thread, so the failure is logged and then kept in the future.
            ThreadLogger.e("task " + mRealCallable + " failed: " + t);
            super.setException(t);
        }
    }

    public static class Task implements Runnable {
        public final TaskCallable mCallable;
        public final ThreadPriority mPriority;
        private final long sequence;
        private final Handler.Callback cancelHandler;
        private String groupName;
        /**
         * The group at dispatch time. The running count and group cancels use it, so after a
         * changeGroup on a running task the group that was charged is still the one decremented.
         */
        private String runningGroupName;

        Task(Callable<?> callable, ThreadPriority priority, String groupName, Handler.Callback cancelHandler,
            long sequence) {
            this.mCallable = new TaskCallable(callable);
            // A null priority is queued as NORMAL.
            this.mPriority = priority == null ? ThreadPriority.NORMAL : priority;
            this.groupName = groupName;
            this.cancelHandler = cancelHandler;
            this.sequence = sequence;
        }

        @Override
        public void run() {
            CloudLinkThreadRunner runner = getInstance();
            runner.mWatchDog.taskStart(this);
            // If the task was cancelled before this point, FutureTask.run skips the callable, but
            // the finally still frees the slot.
            try {
                mCallable.run();
            } finally {
                runner.mWatchDog.taskEnd(this);
                runner.taskFinished(this);
            }
        }
    }

    private CloudLinkThreadRunner() {
    }

    public static CloudLinkThreadRunner getInstance() {
        return INSTANCE;
    }

    public ThreadPoolExecutor getThreadPool() {
        return threadPool;
    }

    public synchronized int getRunningNum() {
        return runningTasks.size();
    }

    @Override
    public Task execute(Callable<?> callable, ThreadPriority priority, String groupName,
        Handler.Callback cancelHandler) {
        Task task;
        synchronized (this) {
            // With pending [HIGH, NORMAL, LOW], a new NORMAL task passes HIGH and NORMAL and goes
            // in at index 2. It lands after tasks of equal priority, so those start in call order.
            task = new Task(callable, priority, groupName, cancelHandler, taskSequence++);
            int index = 0;
            while (index < pendingTasks.size() && pendingTasks.get(index).mPriority.compareTo(task.mPriority) >= 0) {
                index++;
            }
            pendingTasks.add(index, task);
            dispatch();
        }
        // Logged after the lock is released.
        ThreadLogger.d("task queued: " + callable + " priority:" + task.mPriority + " group:" + groupName);
        return task;
    }

    @Override
    public void cancelTask(Callable<?> callable, boolean isInterrupted) {
        List<Task> found = new ArrayList<>();
        synchronized (this) {
            for (Task task : pendingTasks) {
                // Matched by identity, so a callable executed twice has both of its tasks
                // cancelled.
                if (task.mCallable.mRealCallable == callable) {
                    found.add(task);
                }
            }
            for (Task task : runningTasks) {
                if (task.mCallable.mRealCallable == callable) {
                    found.add(task);
                }
            }
        }
        cancel(found, isInterrupted);
    }

    @Override
    public synchronized void changeGroup(Task task, String groupName) {
        task.groupName = groupName;
        dispatch();
    }

    @Override
    public void cancelGroup(String groupName, boolean isInterrupted) {
        // A null group cancels nothing, so ungrouped tasks are never caught by a group cancel.
        if (groupName == null) {
            return;
        }
        List<Task> found = new ArrayList<>();
        synchronized (this) {
            for (Task task : pendingTasks) {
                if (groupName.equals(task.groupName)) {
                    found.add(task);
                }
            }
            for (Task task : runningTasks) {
                if (groupName.equals(task.runningGroupName)) {
                    found.add(task);
                }
            }
        }
        cancel(found, isInterrupted);
    }

    @Override
    public synchronized void pauseGroup(String groupName) {
        if (groupName != null) {
            group(groupName).paused = true;
        }
    }

    @Override
    public synchronized void resumeGroup(String groupName) {
        if (groupName != null) {
            group(groupName).paused = false;
            dispatch();
        }
    }

    @Override
    public synchronized void setGroupConcurrents(String groupName, int concurrents) {
        if (groupName != null) {
            // Lowering the limit stops no running task; it only holds back further starts until
            // the count is below it. A limit of zero keeps the group's queued tasks waiting.
            group(groupName).concurrents = concurrents;
            dispatch();
        }
    }

    private Group group(String groupName) {
        Group group = groups.get(groupName);
        if (group == null) {
            group = new Group();
            groups.put(groupName, group);
        }
        return group;
    }

    private void cancel(List<Task> tasks, boolean isInterrupted) {
        for (Task task : tasks) {
            synchronized (this) {
                // Removing a queued task means it is never dispatched. A running task stays in
                // runningTasks until its run ends.
                pendingTasks.remove(task);
            }
            // FutureTask.cancel returns false once the task is done or already cancelled, so each
            // task is logged and its handler told at most once.
            if (!task.mCallable.cancel(isInterrupted)) {
                continue;
            }
            ThreadLogger.i("task cancelled: " + task.mCallable.mRealCallable);
            if (task.cancelHandler != null) {
                // The handler gets the handed-in callable as message.obj and runs directly on the
                // cancelling thread, outside the lock.
                Message message = Message.obtain();
                message.obj = task.mCallable.mRealCallable;
                task.cancelHandler.handleMessage(message);
            }
        }
    }

    private synchronized void taskFinished(Task task) {
        runningTasks.remove(task);
        if (task.runningGroupName != null) {
            // Decrements the group the task was charged to, which keeps running in step with the
            // increments in dispatch.
            group(task.runningGroupName).running--;
        }
        dispatch();
    }

    /**
     * Starts the queued tasks that may run now, highest priority first, while threads are free.
     */
    private void dispatch() {
        Iterator<Task> iterator = pendingTasks.iterator();
        // Stops once eight tasks run; skipped tasks stay queued in place. For example, in a group
        // with concurrents 1 and one running task, the group's next task is skipped, while later
        // ungrouped or other-group tasks still start.
        while (iterator.hasNext() && runningTasks.size() < MAX_THREADNUM) {
            Task task = iterator.next();
            Group group = task.groupName == null ? null : group(task.groupName);
            if (group != null && (group.paused || group.running >= group.concurrents)) {
                continue;
            }
            iterator.remove();
            runningTasks.add(task);
            task.runningGroupName = task.groupName;
            if (group != null) {
                group.running++;
            }
            threadPool.execute(task);
        }
    }
}
