/*
 * Tracks how long each pool task runs and reports tasks that run too long. Callers report each
 * task's start and end, which adds or removes a per-task tracker in a shared map. A named
 * background thread, started by the constructor, wakes every check interval and has each tracker
 * measure its task's age. A tracker logs an error when the pool's running count reaches its
 * maximum, cancels its task once the kill limit is passed, and logs one warning once the warning
 * limit is passed. The map is keyed by the task object, so taskStart and taskEnd must receive the
 * same instance.
 */
package com.huawei.cloudlink.sdk.threadpool.runner;

import com.huawei.cloudlink.sdk.threadpool.ICloudLinkThreadPoolTracker;
import com.huawei.cloudlink.sdk.threadpool.ThreadLogger;
import com.huawei.cloudlink.sdk.threadpool.impl.ThreadImpl;

import java.util.HashMap;
import java.util.Map;

public class ThreadWatchDog {

    /**
     * Shared by worker threads and the watch thread; every access synchronizes on the map itself.
     */
    private final Map<CloudLinkThreadRunner.Task, TaskTracker> runningTaskMap = new HashMap<>();
    private int checkInterval = 10000; //thread pool watch dog check interval default 10s
    private Thread dogThread; //thread pool watch dog thread
    private String TAG = ThreadWatchDog.class.getSimpleName();

    private long timeToWarning = 10000; //thread run times over this value,will warning, default 10s
    private long timeToKill = 1000000; //thread run times over this value,will be killed, default 1000s

    /**
     * Each limit is applied only when above 100 ms; otherwise the default stays and a debug line
     * is logged, so a checkInterval of 50 keeps 10000. Watching begins as soon as construction
     * finishes.
     */
    public ThreadWatchDog(int checkInterval, int timeToWarning, int timeToKillTask) {

        if (checkInterval > 100) {
            this.checkInterval = checkInterval;
        } else {
            ThreadLogger.d(TAG + "Create thread pool watch dog, interval is too small~!  value:" + checkInterval);
        }

        if (timeToWarning > 100) {
            this.timeToWarning = timeToWarning;
        } else {
            ThreadLogger.d(TAG + "Create thread pool watch dog, timeToWarning is too small~!  value:" + timeToWarning);
        }

        if (timeToKillTask > 100) {
            this.timeToKill = timeToKillTask;
        } else {
            ThreadLogger.d(TAG + "Create thread pool watch dog, timeToKillTask is too small~!  value:" + timeToKillTask);
        }

        dogThread = new Thread(new WatchTask());
        dogThread.setName("CloudLinkThreadPoolWatchDog");
        startWatch();
    }

    private void startWatch() {

        dogThread.start();
    }

    public void taskStart(CloudLinkThreadRunner.Task task) {

        String runnableName = "";

        // The name is only for the log line and is resolved only when the real callable is a
        // RunnableAdapter; otherwise it stays empty.
        if (task != null && task.mCallable != null
          && task.mCallable.mRealCallable instanceof ThreadImpl.RunnableAdapter) {

            ThreadImpl.RunnableAdapter callbale = (ThreadImpl.RunnableAdapter) task.mCallable.mRealCallable;
            runnableName = callbale.task.toString();
        }

        synchronized (runningTaskMap) {
            ThreadLogger.i(TAG + " taskStart " + runnableName);
            // Captures the calling worker thread. Starting the same task again replaces its
            // tracker, which resets its clock and its warning flag.
            runningTaskMap.put(task, new TaskTracker(task, Thread.currentThread()));
        }
    }

    public void taskEnd(CloudLinkThreadRunner.Task task) {

        String runnableName = "";

        if (task != null && task.mCallable != null
          && task.mCallable.mRealCallable instanceof ThreadImpl.RunnableAdapter) {

            ThreadImpl.RunnableAdapter callbale = (ThreadImpl.RunnableAdapter) task.mCallable.mRealCallable;
            runnableName = callbale.task.toString();
        }

        synchronized (runningTaskMap) {
            ThreadLogger.i(TAG + " taskEnd " + runnableName);
            // After removal the task is no longer checked; a task that never reports its end is
            // checked on every pass.
            runningTaskMap.remove(task);
        }
    }

    private class WatchTask implements Runnable {

        @Override
        public void run() {

            try {

                // Runs until an exception escapes, including an interrupt during sleep; the thread
                // then logs and exits and is not restarted.
                while (true) {

                    checkRunningTasks();
                    Thread.sleep(checkInterval);
                }
            } catch (Exception e) {
                ThreadLogger.e(TAG + ": " + e.toString());
            }
        }
    }

    private void checkRunningTasks() {

        // Holding the lock for the whole pass keeps taskStart and taskEnd from changing the map
        // while its values are being iterated.
        synchronized (runningTaskMap) {
            for (TaskTracker tracker : runningTaskMap.values()) {
                tracker.checkThreads();
            }
        }
    }

    private class TaskTracker {

        private CloudLinkThreadRunner.Task task;
        /**
         * Set when the tracker is built, that is, at taskStart.
         */
        public long createTime = System.currentTimeMillis();
        public long taskSpendTime;
        private Thread thread;
        /**
         * Makes sure the warning is logged at most once per tracker.
         */
        private boolean isOverTimeWarning;

        public TaskTracker(CloudLinkThreadRunner.Task task, Thread thread) {

            this.task = task;
            this.thread = thread;
        }

        public String getStackTrace(CloudLinkThreadRunner.Task task) {

            String stackTrace = "";

            if (task != null && task.mCallable != null
              && task.mCallable.mRealCallable instanceof ThreadImpl.RunnableAdapter) {

                ThreadImpl.RunnableAdapter callbale = (ThreadImpl.RunnableAdapter) task.mCallable.mRealCallable;
                stackTrace = callbale.stackTrace;
            }

            return stackTrace;
        }

        public void checkThreads() {

            // Recomputed on every pass as elapsed time since taskStart.
            taskSpendTime = System.currentTimeMillis() - createTime;

            CloudLinkThreadRunner runner = CloudLinkThreadRunner.getInstance();
            // This pool-wide check runs once per tracker, so with five tasks tracked at the limit
            // it is logged five times per pass.
            if (runner.getRunningNum() >= runner.MAX_THREADNUM) {
                String tomStr = "Thread num over max warning! running num:" + runner.getRunningNum() + "  max num:" + runner.MAX_THREADNUM + " \n " + getStackTrace(task);
                ThreadLogger.e(TAG + ": module:" + ICloudLinkThreadPoolTracker.MODULE_NAME + ",monitorPoint:" + ICloudLinkThreadPoolTracker.MONITOR_POINT
                  + ", errorCode:10000 , msg: " + tomStr);
            }

            // Kill is tested before warning. With the defaults, a task at 12 s is warned once, and
            // after 1000 s it is cancelled and logged on every pass while its tracker remains in
            // the map.
            if (taskSpendTime > timeToKill) {
                CloudLinkThreadRunner.getInstance().cancelTask(task.mCallable.mRealCallable, true);
                String killStr = "Thread time out to kill!  name:" + thread.getName() + " thread id:" + thread.getId()
                  + " Task:" + task.mCallable.mRealCallable.getClass().getName() + " priority：" + task.mPriority
                  + "spend time:" + taskSpendTime + "  kill time:" + timeToKill + " \n " + getStackTrace(task);
                ThreadLogger.e(TAG + ": module:" + ICloudLinkThreadPoolTracker.MODULE_NAME + ",monitorPoint:" + ICloudLinkThreadPoolTracker.MONITOR_POINT
                  + ", errorCode:10001 , msg: " + killStr);

            } else if (taskSpendTime > timeToWarning && !isOverTimeWarning) {
                isOverTimeWarning = true;
                String warningStr = "";

                String runnableName = task.mCallable.mRealCallable.getClass().getSimpleName();
                if (task != null && task.mCallable != null
                  && task.mCallable.mRealCallable != null && task.mCallable.mRealCallable instanceof ThreadImpl.RunnableAdapter) {
                    ThreadImpl.RunnableAdapter callbale = (ThreadImpl.RunnableAdapter) task.mCallable.mRealCallable;
                    runnableName = callbale.task.toString();
                }

                // The task's name is left out of the message when it is exactly "Runnable".
                if (!"Runnable".equals(runnableName)) {
                    warningStr = warningStr + " Task:" + runnableName + ", ";
                }

                warningStr = warningStr + "Thread time out!  name:" + thread.getName() + " priority：" + task.mPriority + " spend time:" + taskSpendTime + " \n " + getStackTrace(task);
                ThreadLogger.e(TAG + ": module:" + ICloudLinkThreadPoolTracker.MODULE_NAME + ",monitorPoint:" + ICloudLinkThreadPoolTracker.MONITOR_POINT
                  + ", errorCode:10002 , msg: " + warningStr);
            }
        }
    }
}
