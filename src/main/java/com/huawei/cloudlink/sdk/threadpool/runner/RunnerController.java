/*
 * Picks the IThreadRunner for the pool: the injected runner if one is set, otherwise the
 * CloudLinkThreadRunner singleton.
 */
package com.huawei.cloudlink.sdk.threadpool.runner;

public class RunnerController {

    private static IThreadRunner sInjectionRunner = null;

    /**
     * 设置注入代理
     */
    public static void setThreadRunner(IThreadRunner runner) {
        // Passing null makes later getThreadRunner calls fall back to the singleton.
        sInjectionRunner = runner;
    }

    /**
     * 获取线程池代理
     */
    public static IThreadRunner getThreadRunner() {
        return sInjectionRunner == null ? CloudLinkThreadRunner.getInstance() : sInjectionRunner;
    }

}
