/*
 * Checks SDK behaviour tied to app state through the SdkTestBase helpers. It covers the camera as
 * the front activity goes to the background and back, and the video resolution mode applied when
 * an OpenSDKConfig is built. It also covers the screen-share notification built from the current
 * conference. Tests that change shared SDK settings restore them in finally, so later tests see
 * the defaults.
 */
package com.huawei.cloudlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.OpenSDKConfig;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.dependency.ICloseCameraStrategy;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.foregroundservice.entity.Message;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.VideoResolutionMode;

import org.junit.Test;

import java.lang.reflect.Field;
import java.time.Duration;

public class AppStateTest extends SdkTestBase {
    /**
     * Fails with the result text when creation gives anything other than a ConfInfo.
     */
    private void createVideoConf(String subject, boolean cameraOn) {
        Object conf = SdkTestBase.<ConfInfo>await(cb -> openApi.createConf(
                new CreateConfParam().setSubject(subject).setConfType(ConfType.CONF_VIDEO).setCameraOn(cameraOn), cb));
        assertTrue(String.valueOf(conf), conf instanceof ConfInfo);
    }

    /**
     * Pauses and stops the front activity, runs one second of main-looper time so the SDK can
     * react, and samples the camera. Then it restarts and resumes the activity. The return value
     * is the background state; callers read the foreground state afterwards.
     */
    private boolean cameraAfterBackground() {
        front.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        boolean camera = NativeSDK.getDeviceMgrApi().getCameraState();
        front.restart().resume();
        idle();
        return camera;
    }

    @Test
    public void cameraFollowsAppStateInVideoConference() {
        login("state-camera");
        createVideoConf("video", true);
        assertFalse("closed in background", cameraAfterBackground());
        assertTrue("reopened in foreground", NativeSDK.getDeviceMgrApi().getCameraState());

        // A strategy answering false must keep the camera on in the background. The saved strategy
        // is put back even if the assertion fails.
        ICloseCameraStrategy strategy = HWMSdk.getSdkConfig().getCloseCameraStrategy();
        HWMSdk.getSdkConfig().setCloseCameraStrategy(() -> false);
        try {
            assertTrue("kept by the app's strategy", cameraAfterBackground());
        } finally {
            HWMSdk.getSdkConfig().setCloseCameraStrategy(strategy);
        }
        // Leaves the first conference before the second is created.
        SdkTestBase.<Integer>await(openApi::leaveConf);

        // A conference created with the camera off must not have it turned on by returning to the
        // front.
        createVideoConf("video off", false);
        assertFalse(cameraAfterBackground());
        assertFalse("a camera off before stays off", NativeSDK.getDeviceMgrApi().getCameraState());
    }

    @Test
    public void privateDbReadySetsResolutionMode() throws Exception {
        OpenSDKConfig config = HWMSdk.getSdkConfig();
        // Reset by reflection to null, its unset state. Building a config with the field true
        // gives mode 720; with it unset, AUTO.
        Field field = OpenSDKConfig.class.getDeclaredField("highResolutionFirst");
        field.setAccessible(true);
        try {
            config.setHighResolutionFirst(true);
            // The new config's effect is checked only after idle has run the queued work.
            new OpenSDKConfig(app);
            idle();
            assertEquals(VideoResolutionMode.VIDEO_RESOLUTION_MODE_720, NativeSDK.getDeviceMgrApi().getVideoResolutionMode());
        } finally {
            field.set(config, null);
            new OpenSDKConfig(app);
            idle();
        }
        assertEquals(VideoResolutionMode.VIDEO_RESOLUTION_MODE_AUTO, NativeSDK.getDeviceMgrApi().getVideoResolutionMode());
    }

    @Test
    public void screenShareNotificationShowsConference() {
        login("state-share");
        createVideoConf("Design review", false);
        // The handle comes from TupConfig, and its title must equal the current conference's
        // subject.
        Message message = TupConfig.getScreenShareNotificationHandle().configNotification();
        assertEquals("Design review", message.getContentTitle());
        assertEquals(app.getString(com.huawei.cloudlink.permission.R.string.hwmconf_float_share_notify), message.getContentText());
        assertEquals(com.huawei.hwmmobileconfui.R.mipmap.hwmconf_ic_launcher, message.getSmallIcon());
        assertEquals("com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity",
                shadowOf(message.getIntent()).getSavedIntent().getComponent().getClassName());
    }
}
