/*
 * A ThreadImpl typed as ScheduledThread, with no behaviour of its own; the protected constructor
 * limits creation to this package and subclasses.
 */
package com.huawei.cloudlink.sdk.threadpool.impl;

import com.huawei.cloudlink.sdk.threadpool.ScheduledThread;

public class ScheduledThreadImpl extends ThreadImpl implements ScheduledThread {

    protected ScheduledThreadImpl() {
        super();
    }
}
