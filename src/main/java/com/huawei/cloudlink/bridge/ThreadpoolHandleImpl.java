/*
 * Provides the SDK's threading, exposed as ThreadpoolHandle. Ordinary tasks run on threads from
 * CloudLinkThreadFactory, long tasks on a plain new Thread, and Rx work on a Scheduler built over
 * the CloudLinkThreadRunner pool.
 */
package com.huawei.cloudlink.bridge;

import com.huawei.cloudlink.sdk.threadpool.CloudLinkThreadFactory;
import com.huawei.cloudlink.sdk.threadpool.ThreadLogger;
import com.huawei.cloudlink.sdk.threadpool.runner.CloudLinkThreadRunner;
import com.huawei.hwmfoundation.depency.IThreadpoolHandle;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

@OpenSdkClass(name = "ThreadpoolHandle")
public class ThreadpoolHandleImpl implements IThreadpoolHandle {
    public ThreadpoolHandleImpl() {
        // Building the handle also sets global ThreadLogger state, turning debug output off and
        // installing a ThreadPoolLogger tracker, so it affects every user of ThreadLogger.
        ThreadLogger.DEBUG = false;
        ThreadLogger.setThreadPoolTracker(new ThreadPoolLogger());
    }

    @Override
    public void start(Runnable task) {
        CloudLinkThreadFactory.newThread().start(task);
    }

    public void startLongTask(Runnable task) {
        new Thread(task).start();
    }

    @Override
    public Scheduler getSubThreadSchedule() {
        // Each call wraps the same shared pool in a new Scheduler.
        return Schedulers.from(CloudLinkThreadRunner.getInstance().getThreadPool());
    }
}
