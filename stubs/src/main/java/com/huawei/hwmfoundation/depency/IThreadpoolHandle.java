// Stand-in for the foundation module's thread-pool hook.
package com.huawei.hwmfoundation.depency;

import io.reactivex.Scheduler;

public interface IThreadpoolHandle {
    void start(Runnable runnable);

    Scheduler getSubThreadSchedule();
}
