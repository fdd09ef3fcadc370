/*
 * Checks what the SDK records as user tracks and logs. This covers page start, click and close
 * events from activities and dialogs, crash records, public parameters refreshed on network
 * change, and HCLog lines written to meeting.txt. It also checks that attendee builders carry
 * through to the created conference. Tests read the native utils API's track list from the index
 * where it stood before the test, then parse or pattern-match the entries' text form.
 */
package com.huawei.cloudlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.huawei.cloudlink.bridge.UserTrackHelper;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.AttendeeFactory;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.ServiceAdmin;
import com.huawei.hwmsdk.UtilsApi;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.enums.PushUserMessageType;
import com.huawei.hwmsdk.model.param.UtilsPublicParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

public class TrackingTest extends SdkTestBase {
    /**
     * A nested activity, so the page name recorded for it is a known class name.
     */
    public static class HomeActivity extends Activity {
    }

    @Test
    public void pageStartCloseAndDialogClickReachUserTracks() {
        UtilsApi utils = NativeSDK.getUtilsApi();
        // Index of the first track this test can add.
        int from = utils.getUserTracks().size();
        // one process, one Application: activities belong to the one HWMSdk was started with
        Application own = RuntimeEnvironment.application;
        // Swapped so the activity built next belongs to the SDK's Application, the one the
        // activity tracker is registered on; restored in finally.
        RuntimeEnvironment.application = app;
        try {
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            assertTrue(login("track-click") instanceof LoginResult);
            // A user-delete push must show a dialog. Its first button is then clicked to produce
            // the click track.
            ServiceAdmin.pushUserMessage(PushUserMessageType.USER_DELETE);
            waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            Dialog dialog = ShadowDialog.getLatestDialog();
            findButton(dialog.getWindow().getDecorView()).performClick();
            idle();
            // Pausing, stopping and destroying the activity produces the page-close track.
            home.pause().stop().destroy();
        } finally {
            RuntimeEnvironment.application = own;
        }
        List<UtilsApi.UserTrack> tracks = utils.getUserTracks();
        String all = tracks.subList(from, tracks.size()).toString();
        // The expected names end in Home, not HomeActivity, so the recorded page name must leave
        // out the Activity suffix.
        String page = "com.huawei.cloudlink.TrackingTest$Home";
        assertTrue(all, all.contains("event 3 ut_event_common_page_start " + page + " null null"));
        assertTrue(all, all.contains("event 3 ut_event_common_user_click TrackingTest$Home dialog_button_0 null"));
        // The close track carries a number before null, matched by \d+. The dollar sign is escaped
        // for the regex, and (?s) lets .* span line breaks in the joined list.
        assertTrue(all, all.matches("(?s).*event 3 ut_event_common_page_close " + page.replace("$", "\\$") + " \\d+ null.*"));
    }

    /**
     * Depth-first search that returns the first Button it meets, or null when the tree has none.
     */
    private static Button findButton(View view) {
        if (view instanceof Button) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = findButton(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void crashRecordCarriesVersionAndLocation() throws Exception {
        UserTrackHelper.getInstance(app).addUTCrash("2.1.0", "MainActivity.onCreate");
        List<UtilsApi.UserTrack> tracks = NativeSDK.getUtilsApi().getUserTracks();
        // Takes the newest track as the crash record and parses its args as JSON.
        JSONObject args = new JSONObject(tracks.get(tracks.size() - 1).getParam().getArgs());
        assertEquals("2.1.0", args.getString("crashVersion"));
        assertEquals("MainActivity.onCreate", args.getString("errorMessage"));
    }

    @Test
    public void networkChangeRefreshesPublicParams() throws Exception {
        // Robolectric forgets registered callbacks after the first test: take the one HWMBizSdk registered
        Field registered = HWMBizSdk.class.getDeclaredField("networkCallback");
        registered.setAccessible(true);
        // The callback is read from the static field where HWMBizSdk keeps it and then invoked
        // directly.
        ConnectivityManager.NetworkCallback callback = (ConnectivityManager.NetworkCallback) registered.get(null);
        UtilsPublicParam before = NativeSDK.getUtilsApi().getPublicParam();
        // Each network change must replace the public param object, while app id and OS name keep
        // their values.
        callback.onAvailable(ShadowNetwork.newInstance(7));
        UtilsPublicParam connected = NativeSDK.getUtilsApi().getPublicParam();
        assertNotSame(before, connected);
        assertEquals("example-app", connected.getAppId());
        assertEquals("android", connected.getOsName());
        callback.onLost(ShadowNetwork.newInstance(7));
        assertNotSame(connected, NativeSDK.getUtilsApi().getPublicParam());
    }

    @Test
    public void hcLogLineLandsInMeetingTxt() throws Exception {
        // nanoTime makes the line unique, so text written by an earlier run cannot pass the check.
        String line = "logged " + System.nanoTime();
        HCLog.i("TrackingTest", line);
        // The file is read right after logging, so the write must already be on disk when HCLog.i
        // returns.
        File log = new File(HWMSdk.getApplicationContext().getFilesDir(), "log/meeting.txt");
        String text = new String(Files.readAllBytes(log.toPath()), StandardCharsets.UTF_8);
        // Expected form: level and tag in brackets, with no space between the tag and the message.
        assertTrue(text.contains("[I] [TrackingTest]" + line));
    }

    @Test
    public void attendeeFactoryBuildersReachTheConference() {
        assertTrue(login("track-attendees") instanceof LoginResult);
        // Builds one attendee by phone, one by SIP number with a display name, and one by
        // third-party account. They are checked in the same order on the server's copy of the
        // conference.
        CreateConfParam param = new CreateConfParam().setSubject("attendees").setConfType(ConfType.CONF_AUDIO)
                .setMembers(Arrays.asList(AttendeeFactory.buildAttendeeByPhone("+8613800000001", null),
                        AttendeeFactory.buildAttendeeBySipNumber("+99111222", "Sip Room"),
                        AttendeeFactory.buildAttendeeByThirdAccountId("example-app", "third-1", null)));
        Object created = SdkTestBase.<ConfInfo>await(cb -> openApi.createConf(param, cb));
        assertTrue(String.valueOf(created), created instanceof ConfInfo);
        List<AttendeeBaseInfo> attendees = ServiceAdmin.getConference(((ConfInfo) created).getConfId()).getAttendees();
        AttendeeBaseInfo phone = attendees.get(0);
        assertEquals("+8613800000001", phone.getName());
        assertEquals(AttendeeType.ATTENDEE_TYPE_PSTN, phone.getType());
        // The phone attendee must arrive as a PSTN attendee and muted.
        assertTrue(phone.getIsMute());
        AttendeeBaseInfo sip = attendees.get(1);
        assertEquals("Sip Room", sip.getName());
        assertEquals("+99111222", sip.getNumber());
        assertEquals(AttendeeType.ATTENDEE_TYPE_NORMAL, sip.getType());
        AttendeeBaseInfo third = attendees.get(2);
        assertEquals("third-1", third.getThirdAccount());
        assertEquals("example-app", third.getAppId());
        // No name was given for the third-party attendee, so none may appear.
        assertNull(third.getName());
    }
}
