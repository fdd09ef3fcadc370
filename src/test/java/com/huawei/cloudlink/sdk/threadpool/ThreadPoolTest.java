/*
 * Tests the CloudLink thread pool without Robolectric. Tasks run on named pool threads, queued
 * tasks start by priority, and both queued and running tasks can be cancelled. Groups can be
 * paused, resumed, limited to a number of concurrent tasks and cancelled, and the watchdog logs
 * slow tasks and then kills them. Tasks that must keep a pool thread busy wait on a shared latch,
 * which a test or release opens. Release then waits until no task runs, so each test starts with
 * an empty pool.
 */
package com.huawei.cloudlink.sdk.threadpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.huawei.cloudlink.sdk.threadpool.runner.CloudLinkThreadRunner;
import com.huawei.cloudlink.sdk.threadpool.runner.ThreadWatchDog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolTest {
    /**
     * Holds only error messages. Copy-on-write because pool threads append to it.
     */
    private final List<String> logs = new CopyOnWriteArrayList<>();
    /**
     * Kept closed while a test needs pool threads busy; opened once, either by a test or by
     * release.
     */
    private final CountDownLatch gate = new CountDownLatch(1);

    @Before
    public void setTracker() {
        ThreadLogger.setThreadPoolTracker(new ICloudLinkThreadPoolTracker() {
            public int i(String tag, String msg) { return 0; }
            public int d(String tag, String msg) { return 0; }
            public int e(String tag, String msg) { logs.add(msg); return 0; }
            public int w(String tag, String msg) { return 0; }
        });
    }

    @After
    public void release() throws Exception {
        gate.countDown();
        // Waits for the pool to drain, so this test's tasks hold no threads when the next test
        // starts.
        waitFor(() -> CloudLinkThreadRunner.getInstance().getRunningNum() == 0);
    }

    private interface Condition { boolean met(); }

    /**
     * Polls every 10 ms for up to 5 s of wall time, then asserts the condition.
     */
    private static void waitFor(Condition condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.met() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertTrue(condition.met());
    }

    private Runnable blocker() {
        return () -> {
            try {
                gate.await();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        };
    }

    /**
     * Kept so queuedTasksStartByPriority can cancel exactly this task by reference.
     */
    private java.util.concurrent.Callable<?> firstBlocker;

    private void fillPool() throws InterruptedException {
        firstBlocker = () -> {
            blocker().run();
            return null;
        };
        // The first blocker is started as a Callable with a null second argument; the rest are
        // Runnables.
        CloudLinkThreadFactory.newThread().start(firstBlocker, null);
        for (int i = 1; i < CloudLinkThreadRunner.MAX_THREADNUM; i++) {
            CloudLinkThreadFactory.newThread().start(blocker());
        }
        // Returns only when all MAX_THREADNUM threads are busy, so any task started next has to
        // queue.
        waitFor(() -> CloudLinkThreadRunner.getInstance().getRunningNum() == CloudLinkThreadRunner.MAX_THREADNUM);
    }

    @Test
    public void taskRunsOnPoolThread() throws Exception {
        String[] name = new String[1];
        CountDownLatch done = new CountDownLatch(1);
        CloudLinkThreadFactory.newScheduledThread().start(() -> {
            name[0] = Thread.currentThread().getName();
            done.countDown();
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        // Pool threads are named with the CloudLinkThread- prefix.
        assertTrue(name[0].startsWith("CloudLinkThread-"));
    }

    @Test
    public void queuedTasksStartByPriority() throws Exception {
        fillPool();
        List<ThreadPriority> order = new CopyOnWriteArrayList<>();
        // Queued in LOW, NORMAL, HIGH order; they must start in the reverse order.
        for (ThreadPriority priority : new ThreadPriority[] {ThreadPriority.LOW, ThreadPriority.NORMAL, ThreadPriority.HIGH}) {
            CloudLinkThreadFactory.newThread(priority).start(() -> order.add(priority));
        }
        // one thread frees up, so the queued tasks run one after another
        CloudLinkThreadRunner.getInstance().cancelTask(firstBlocker, true);
        // With a single free thread, completion order matches start order, so the list shows the
        // priority order.
        waitFor(() -> order.size() == 3);
        assertEquals("[HIGH, NORMAL, LOW]", order.toString());
    }

    @Test
    public void cancelQueuedAndRunningTasks() throws Exception {
        fillPool();
        AtomicInteger ran = new AtomicInteger();
        List<Object> cancelled = new CopyOnWriteArrayList<>();
        CloudLinkThread queued = CloudLinkThreadFactory.newThread();
        // The second argument is called on cancellation, and the message's obj is collected.
        queued.start(ran::incrementAndGet, msg -> cancelled.add(msg.obj));
        // cancel(false) on a queued task must drop it before it runs and report the cancellation
        // once.
        queued.cancel(false);
        assertTrue(queued.isCancelled());
        assertEquals(1, cancelled.size());
        // Opening the gate drains the pool; the cancelled task must still never have run.
        gate.countDown();
        waitFor(() -> CloudLinkThreadRunner.getInstance().getRunningNum() == 0);
        assertEquals(0, ran.get());

        CountDownLatch started = new CountDownLatch(1);
        CountDownLatch interrupted = new CountDownLatch(1);
        CloudLinkThread running = CloudLinkThreadFactory.newThread();
        running.start(() -> {
            started.countDown();
            try {
                Thread.sleep(10000);
            } catch (InterruptedException e) {
                interrupted.countDown();
            }
            return null;
        }, msg -> cancelled.add(msg.obj));
        assertTrue(started.await(5, TimeUnit.SECONDS));
        // cancel(true) on a running task interrupts its thread. The catch counts the latch down,
        // and the cancel callback adds the second entry.
        running.cancel(true);
        assertTrue(interrupted.await(5, TimeUnit.SECONDS));
        assertTrue(running.isCancelled());
        assertEquals(2, cancelled.size());
    }

    @Test
    public void groupPauseResumeConcurrencyAndCancel() throws Exception {
        AtomicInteger ran = new AtomicInteger();
        CloudLinkThread first = CloudLinkThreadFactory.newThread();
        // Pausing through first pauses the whole "paused" group, so second, started in the same
        // group, must wait too.
        first.addThread2Group("paused");
        first.pauseGroupThread();
        first.start(ran::incrementAndGet);
        CloudLinkThread second = CloudLinkThreadFactory.newThread();
        second.addThread2Group("paused");
        second.start(ran::incrementAndGet);
        Thread.sleep(200);
        assertEquals(0, ran.get());
        // Removing second from the group lets it run alone. The count reaches 1 while first stays
        // paused until it is resumed.
        second.removeThreadFromGroup("paused");
        waitFor(() -> ran.get() == 1);
        first.resumeGroupThread();
        waitFor(() -> ran.get() == 2);

        AtomicInteger now = new AtomicInteger();
        AtomicInteger max = new AtomicInteger();
        for (int i = 0; i < 3; i++) {
            CloudLinkThread thread = CloudLinkThreadFactory.newThread();
            thread.addThread2Group("single");
            // With group concurrency 1, the three tasks must run one at a time, so the most seen
            // at once is 1. Together with the two earlier tasks, ran reaches 5.
            thread.setGroupConcurrents(1);
            thread.start(() -> {
                max.accumulateAndGet(now.incrementAndGet(), Math::max);
                try {
                    Thread.sleep(50);
                } catch (InterruptedException ignored) {
                    Thread.currentThread().interrupt();
                }
                now.decrementAndGet();
                ran.incrementAndGet();
            });
        }
        waitFor(() -> ran.get() == 5);
        assertEquals(1, max.get());

        CloudLinkThread held = CloudLinkThreadFactory.newThread();
        held.addThread2Group("cancelled");
        held.pauseGroupThread();
        held.start(ran::incrementAndGet);
        // Cancelling a paused group marks its task cancelled. Resuming afterwards must not run it,
        // so ran stays at 5.
        held.cancelGroupThread(false);
        assertTrue(held.isCancelled());
        held.resumeGroupThread();
        Thread.sleep(100);
        assertEquals(5, ran.get());
    }

    @Test
    public void watchDogWarnsThenKillsSlowTask() throws Exception {
        // The runner's watchdog is replaced through its private field and put back in finally.
        Field field = CloudLinkThreadRunner.class.getDeclaredField("mWatchDog");
        field.setAccessible(true);
        Object defaultDog = field.get(CloudLinkThreadRunner.getInstance());
        // Short limits in milliseconds, so the 10 s sleep runs past all of them well inside the 5
        // s wait.
        field.set(CloudLinkThreadRunner.getInstance(), new ThreadWatchDog(150, 300, 900));
        try {
            CountDownLatch killed = new CountDownLatch(1);
            CloudLinkThread slow = CloudLinkThreadFactory.newThread();
            slow.start(() -> {
                try {
                    Thread.sleep(10000);
                } catch (InterruptedException e) {
                    killed.countDown();
                }
            });
            // The kill shows up as an interrupt of the sleeping task, and the task is then marked
            // cancelled.
            assertTrue(killed.await(5, TimeUnit.SECONDS));
            assertTrue(slow.isCancelled());
            assertTrue(logs.stream().anyMatch(log -> log.contains("errorCode:10002")));
            assertTrue(logs.stream().anyMatch(log -> log.contains("errorCode:10001")));
            assertFalse(logs.stream().anyMatch(log -> log.contains("errorCode:10000")));
        } finally {
            field.set(CloudLinkThreadRunner.getInstance(), defaultDog);
        }
    }
}
