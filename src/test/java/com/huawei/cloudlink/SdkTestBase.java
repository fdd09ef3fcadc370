/*
 * Sets up and tears down the shared SDK host for Robolectric tests. Before each test it resets the
 * process-lifecycle statics left by earlier tests and registers the lifecycle provider. It then
 * grants audio and camera permissions, starts the link-join server once per run, fetches the SDK's
 * Application and open API, and brings an activity to the front. After each test it ends any call,
 * leaves any conference and logs out, in that order. Subclasses drive asynchronous SDK calls
 * through await, which turns the main looper via waitFor until a callback fills in the result.
 */
package com.huawei.cloudlink;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ProcessLifecycleOwner;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;
import android.os.Looper;

import com.huawei.cloudlink.bridge.ActivityLifecycleTracker;
import com.huawei.cloudlink.example.ExampleApplication;
import com.huawei.cloudlink.example.ExampleRun;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.param.LoginParam;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmsdk.LinkJoinServer;
import com.huawei.hwmsdk.NativeSDK;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The host's part for every SDK test: ExampleApplication has started the SDK (once per run; the
 * SDK's statics survive from test to test), the lifecycle provider, granted permissions, an
 * activity in front and the link-join server. Each test leaves no conference, call or session.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
    /**
     * Static, so the server is started by the first test only and then shared by every test class
     * in the run; nothing here stops it.
     */
    private static LinkJoinServer server;

    /**
     * The Application the SDK was started with; it can differ from Robolectric's per-test
     * Application.
     */
    protected Application app;

    protected ICloudLinkOpenApi openApi;

    /**
     * Set up (created, started, resumed) before each test, so the SDK sees an activity in the
     * foreground.
     */
    protected ActivityController<Activity> front;

    @Before
    public void startHost() throws Exception {
        // Clearing this static flag lets the provider set up below run the dispatcher's
        // initialization again, instead of finding it still set by an earlier test.
        Field initialized = Class.forName("android.arch.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
        initialized.setAccessible(true);
        ((AtomicBoolean) initialized.get(null)).set(false);
        // ProcessLifecycleOwner outlives the test: count no activity a past test left started.
        for (String name : new String[] {"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            // Counters go back to 0 and the pause/stop flags to true, so the owner starts as if no
            // activity had been started.
            field.set(ProcessLifecycleOwner.get(), field.getType() == int.class ? (Object) 0 : (Object) true);
        }
        // Registered only after the resets above, so it starts from the cleared state.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.huawei.cloudlink.lifecycle-trojan");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // The keystore path is relative to the working directory, so tests must run from the
        // module root.
        if (server == null) {
            server = LinkJoinServer.start(ExampleApplication.SERVER_PORT, new File("target/localhost.p12"), "changeit");
        }
        // Taken from the SDK rather than from RuntimeEnvironment, because the SDK keeps the
        // Application from its one init.
        app = (Application) HWMSdk.getApplicationContext();
        openApi = HWMSdk.getOpenApi(app);
        if (RuntimeEnvironment.getApplication() != app) {
            // HWMSdk.init put the SDK's activity tracker on the first test's Application only.
            RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
        }
        front = Robolectric.buildActivity(Activity.class).setup();
        // Lets anything posted during setup run before the test body starts.
        idle();
    }

    @After
    public void cleanUp() {
        // Each step runs only if the SDK reports that state. endCall gets no callback and is not
        // awaited, while leaving and logout are awaited, so the next check and the next test see
        // them finished.
        if (NativeSDK.getCallApi().isInCall()) {
            NativeSDK.getCallApi().endCall(null);
        }
        if (NativeSDK.getConfMgrApi().isInConf()) {
            SdkTestBase.<Integer>await(openApi::leaveConf);
        }
        if (LoginStatusCache.hasAccountInfo()) {
            SdkTestBase.<Void>await(openApi::logout);
        }
    }

    /**
     * Advances the main looper clock by 10 ms, running every task due within that window.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /**
     * Runs an asynchronous call and turns the main looper until its callback answers: the
     * success value ("success" for none), "failed CODE MESSAGE" or "cancelled".
     */
    protected static <T> Object await(java.util.function.Consumer<HwmCancelableCallBack<T>> call) {
        // One-element holder that the callback from ExampleRun.into fills in; null means no answer
        // has come yet.
        Object[] result = new Object[1];
        call.accept(ExampleRun.into(result));
        waitFor(() -> result[0] != null);
        return result[0];
    }

    /**
     * Turns the main looper, letting pool and network threads run, until the condition holds
     * (5 s at most).
     */
    protected static void waitFor(java.util.function.BooleanSupplier condition) {
        // At most 500 rounds of 10 ms looper time plus a 10 ms real sleep, about 5 s of wall time;
        // the sleep gives pool and network threads time to post their results.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set. Every later sleep then throws at once, so the loop
                // runs through its remaining rounds without waiting.
                Thread.currentThread().interrupt();
            }
        }
        // One last turn delivers anything posted in the final round before the assertion checks
        // the condition.
        idle();
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    protected Object login(String account) {
        // Answers with a LoginResult on success or a "failed CODE MESSAGE" string, as produced by
        // await.
        return SdkTestBase.<LoginResult>await(callback -> openApi.login(new LoginParam().setAccount(account).setPassword("secret"), callback));
    }
}
