/*
 * Checks SDK start-up and global configuration. Init runs once and refuses calls made off the main
 * thread or outside Application.onCreate. Open API calls write user tracks, setServerConfig
 * decides which server login uses, and updateLogPath takes its path from the Foundation logger.
 * uninit leaves a running conference, and OpenSDKConfig falls back through the stored port and
 * then a default. Tests that change shared SDK state put it back in finally blocks, because the
 * SDK is initialized only once for the whole run.
 */
package com.huawei.cloudlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.OpenSDKConfig;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.dependency.kickout.KickOutDefaultHandle;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.UtilsApi;
import com.huawei.hwmsdk.enums.LogLevel;
import com.huawei.hwmsdk.model.param.LogParam;
import com.huawei.hwmsdk.model.result.ServerInfo;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.List;

public class StartTest extends SdkTestBase {
    @Test
    public void initRunsOnceAndRefusesOffMainThreadOrOutsideOnCreate() throws Exception {
        OpenSDKConfig live = HWMSdk.getSdkConfig();
        // These values come from ExampleApplication's start of the SDK.
        assertEquals("example-app", live.getAppId());
        assertTrue(live.getKickOutHandle() instanceof KickOutDefaultHandle);
        assertTrue(live.getCloseCameraStrategy().isCloseCameraWhenConfEnterBackground());
        // A second init is ignored: the live config object stays the same instance.
        HWMSdk.init(app, new OpenSDKConfig(app).setAppId("other-app"));
        assertSame(live, HWMSdk.getSdkConfig());

        // Clearing isInited gets init past its run-once check, so its thread and onCreate checks
        // are reached. It is set back in finally, or every later test would run against an SDK
        // marked as uninitialized.
        Field inited = HWMSdk.class.getDeclaredField("isInited");
        inited.setAccessible(true);
        try {
            inited.set(null, false);
            Exception[] offMain = new Exception[1];
            // Runs init on a fresh thread so the main-thread check fires. The exception is caught
            // inside the thread and passed out through the array, because join does not rethrow
            // it.
            Thread thread = new Thread(() -> {
                try {
                    HWMSdk.init(app, live.clone());
                } catch (Exception e) {
                    offMain[0] = e;
                }
            });
            thread.start();
            thread.join();
            assertEquals("HWMSdk.init must be called in Main Thread", offMain[0].getMessage());
            try {
                // This call is on the main thread but outside onCreate. It must throw
                // IllegalStateException and leave the config untouched.
                HWMSdk.init(app, live.clone());
                fail("init outside Application.onCreate accepted");
            } catch (IllegalStateException e) {
                assertEquals("HWMSdk.init must be called in Application's onCreate", e.getMessage());
            }
            assertSame(live, HWMSdk.getSdkConfig());
        } finally {
            inited.set(null, true);
        }
    }

    @Test
    public void openApiCallsReachUserTracks() {
        UtilsApi utils = NativeSDK.getUtilsApi();
        // The track list grows across the run, so only entries added after this index are checked.
        int from = utils.getUserTracks().size();
        assertTrue(login("start-track") instanceof LoginResult);
        // A second login with the same account must fail with error code 12, read from await's
        // "failed CODE MESSAGE" answer.
        assertTrue(String.valueOf(login("start-track")).startsWith("failed 12"));
        List<UtilsApi.UserTrack> tracks = utils.getUserTracks();
        String all = tracks.subList(from, tracks.size()).toString();
        assertTrue(all, all.contains("ut_event_open_api loginStart"));
        assertTrue(all, all.contains("start CloudLinkOpenApi_login"));
        // The finished login track carries error code 0 and an empty message.
        assertTrue(all, all.contains("finish CloudLinkOpenApi_login event 2 ut_event_open_api login null {\"errorCode\":\"0\",\"errorMsg\":\"\"}"));
        assertTrue(all, all.contains("ut_event_open_api login null {\"errorCode\":\"12\""));
    }

    @Test
    public void setServerConfigIsWhatLoginUses() {
        OpenSDKConfig config = HWMSdk.getSdkConfig();
        // The old address and port are saved so the finally block can restore them.
        String address = config.getServerAddress();
        String port = config.getServerPort();
        try {
            HWMSdk.setServerConfig("meet.example.test", "8443");
            assertEquals("meet.example.test", HWMSdk.getSdkConfig().getServerAddress());
            assertTrue(login("start-server") instanceof LoginResult);
            // The network API reports the server that login actually used, with the port parsed to
            // the integer 8443.
            ServerInfo used = NativeSDK.getNetworkApi().getServerInfo();
            assertEquals("meet.example.test", used.getServerAddr());
            assertEquals(8443, used.getServerPort());
        } finally {
            HWMSdk.setServerConfig(address, port);
        }
        assertEquals(address, HWMSdk.getSdkConfig().getServerAddress());
    }

    @Test
    public void updateLogPathTakesFoundationsLoggerPath() {
        LogParam before = NativeSDK.getLogParam();
        // The path passed in must be ignored: the new LogParam takes the Foundation logger's path
        // and the debug level.
        HWMSdk.updateLogPath("/not/this/path");
        LogParam after = NativeSDK.getLogParam();
        assertNotSame(before, after);
        assertEquals(Foundation.getLogger().getLogPath(), after.getPath());
        assertEquals(LogLevel.LOG_DEBUG, after.getLevel());
    }

    @Test
    public void uninitLeavesTheConference() {
        assertTrue(login("start-uninit") instanceof LoginResult);
        Object created = SdkTestBase.<ConfInfo>await(cb -> openApi.createConf(
                new CreateConfParam().setSubject("uninit").setConfType(ConfType.CONF_AUDIO), cb));
        assertTrue(String.valueOf(created), created instanceof ConfInfo);
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        // uninit(false) must leave the conference asynchronously, so the test polls for it.
        HWMSdk.uninit(false);
        waitFor(() -> !NativeSDK.getConfMgrApi().isInConf());
    }

    @Test
    public void serverPortFallbacksAndFlagDefaults() {
        // A fresh config rather than the live one, so the setters below do not touch the running
        // SDK.
        OpenSDKConfig config = new OpenSDKConfig(app);
        assertTrue(config.isInitOnAppStart());
        // High-resolution-first has no default: the getter answers null, not false.
        assertNull(config.isHighResolutionFirst());
        config.setInitOnAppStart(false);
        assertFalse(config.isInitOnAppStart());

        SharedPreferences db = app.getSharedPreferences("cloudlink_private_db", Context.MODE_PRIVATE);
        try {
            // Worked fallbacks: the numeric "8443" is used as given; for "abc" the value stored
            // under server_port, 5061, is used; when the stored value is "xyz" as well, the result
            // is 443.
            assertEquals(8443, config.setServerPort("8443").getServerPortIntValue());
            db.edit().putString("server_port", "5061").commit();
            assertEquals(5061, config.setServerPort("abc").getServerPortIntValue());
            db.edit().putString("server_port", "xyz").commit();
            assertEquals(443, config.getServerPortIntValue());
        } finally {
            // Removing the stored port keeps later configs from picking it up.
            db.edit().remove("server_port").commit();
        }
    }
}
