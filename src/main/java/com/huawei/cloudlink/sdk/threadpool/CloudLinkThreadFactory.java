/*
 * Builds CloudLinkThread and ScheduledThread objects from private subclasses of ThreadImpl and
 * ScheduledThreadImpl, so callers only ever hold the interface types.
 */
package com.huawei.cloudlink.sdk.threadpool;

import com.huawei.cloudlink.sdk.threadpool.impl.ScheduledThreadImpl;
import com.huawei.cloudlink.sdk.threadpool.impl.ThreadImpl;

public class CloudLinkThreadFactory {

    private static class InnerThreadImpl extends ThreadImpl {
        public InnerThreadImpl() {
            super();
        }

        /**
         * The priority is applied through setPriority after the base constructor has finished.
         */
        public InnerThreadImpl(ThreadPriority priority) {
            super();
            setPriority(priority);
        }
    }

    private static class InnerScheduledThread extends ScheduledThreadImpl {
        public InnerScheduledThread() {
            super();
        }
    }


    public static CloudLinkThread newThread() {
        return new InnerThreadImpl();
    }

    public static CloudLinkThread newThread(ThreadPriority priority) {
        return new InnerThreadImpl(priority);
    }

    public static ScheduledThread newScheduledThread() {
        return new InnerScheduledThread();
    }
}
