/*
 * Drives the SDK end to end under Robolectric. startHost prepares the emulated app and starts the
 * server on ExampleApplication's port. run then calls the open API in a fixed order: sign-in,
 * create, leave, sign-out. Each call writes into its own one-slot array through into, and await
 * advances the main looper until that slot fills. Leaving and signing out assume the earlier steps
 * succeeded.
 */
package com.huawei.cloudlink.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.arch.lifecycle.ProcessLifecycleOwnerInitializer;
import android.os.Looper;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.api.param.LoginParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmsdk.LinkJoinServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Starts the SDK in ExampleApplication under Robolectric, then signs in, creates a conference,
 * leaves it and signs out, printing each result.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleRun {

    /**
     * The host's part: the lifecycle provider Robolectric does not create from the manifest, the
     * permissions a user grants, an activity in front, and the stand-in link-join server.
     */
    public static LinkJoinServer startHost() throws Exception {
        // Clears the dispatcher's static once-only flag, so an earlier initialisation in this JVM
        // does not make the provider set up next skip its work.
        Field initialized = Class.forName("android.arch.lifecycle.LifecycleDispatcher").getDeclaredField("sInitialized");
        initialized.setAccessible(true);
        ((AtomicBoolean) initialized.get(null)).set(false);
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.huawei.cloudlink.lifecycle-trojan");
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // setup() takes the activity through create, start and resume, so the app has a resumed
        // activity in front.
        Robolectric.buildActivity(Activity.class).setup();
        // Uses the port the SDK was configured with in ExampleApplication, so the SDK reaches this
        // server.
        return LinkJoinServer.start(ExampleApplication.SERVER_PORT, new File("target/localhost.p12"), "changeit");
    }

    /**
     * Polls at most 200 times, each advancing 50 ms of looper time, so about 10 s in all. Returns
     * null if nothing arrived. The unchecked cast cannot fail here because run only treats the
     * result as Object.
     */
    public static <T> T await(Object[] result) {
        for (int i = 0; i < 200 && result[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
        @SuppressWarnings("unchecked")
        T value = (T) result[0];
        return value;
    }

    /**
     * Every outcome stores a non-null value, so await stops. A null success becomes "success", a
     * cancel becomes "cancelled", and a failure with code 202 and message "conference data not
     * found" becomes "failed 202 conference data not found".
     */
    public static <T> HwmCancelableCallBack<T> into(Object[] result) {
        return new HwmCancelableCallBack<T>() {
            @Override
            public void onSuccess(T value) {
                result[0] = value == null ? "success" : value;
            }

            @Override
            public void onFailed(int code, String message) {
                result[0] = "failed " + code + " " + message;
            }

            @Override
            public void onCancel() {
                result[0] = "cancelled";
            }
        };
    }

    @Test
    public void run() throws Exception {
        LinkJoinServer server = startHost();
        ICloudLinkOpenApi openApi = HWMSdk.getOpenApi(RuntimeEnvironment.getApplication());

        // A fresh slot per call keeps one step's result from ending the next step's wait.
        Object[] login = new Object[1];
        openApi.login(new LoginParam().setAccount("alice").setPassword("secret"), ExampleRun.<com.huawei.hwmbiz.eventbus.LoginResult>into(login));
        Object signedIn = await(login);
        // A LoginResult prints its display name and number; anything else is the stored failure or
        // cancel text.
        System.out.println("login: " + (signedIn instanceof com.huawei.hwmbiz.eventbus.LoginResult
                ? "signed in as " + ((com.huawei.hwmbiz.eventbus.LoginResult) signedIn).getLoginPrivateResultInfo().getDisplayName()
                + " (number " + ((com.huawei.hwmbiz.eventbus.LoginResult) signedIn).getLoginPrivateResultInfo().getNumber() + ")" : signedIn));

        Object[] conf = new Object[1];
        // Runs only after await has returned the sign-in result.
        openApi.createConf(new CreateConfParam().setSubject("Weekly sync").setConfType(ConfType.CONF_VIDEO), ExampleRun.<ConfInfo>into(conf));
        Object created = await(conf);
        System.out.println("createConf: " + (created instanceof ConfInfo ? "conference " + ((ConfInfo) created).getConfId() : created));

        Object[] leave = new Object[1];
        openApi.leaveConf(ExampleRun.<Integer>into(leave));
        // Prints the integer result or the stored failure text.
        System.out.println("leaveConf: " + await(leave));

        Object[] logout = new Object[1];
        openApi.logout(ExampleRun.<Void>into(logout));
        System.out.println("logout: " + await(logout));
        // Stops the server only after sign-out's result has been awaited.
        server.stop();
    }
}
