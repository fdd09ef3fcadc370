/*
 * Checks the successful paths of the open API under Robolectric: password and app-id sign-in,
 * sign-out, conference creation, the three join modes, calls, leave, end, incoming-notice settings
 * and user state. Static helpers wrap each call in SdkTestBase.await so it returns either a result
 * object or a failure string, and OpenApiRulesTest reuses them. After each call the tests read SDK
 * state through NativeSDK and ServiceAdmin, and assertScreen checks the screen started from the
 * front activity. othersConf must run before the guest signs in, because it ends with a logout.
 */
package com.huawei.cloudlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.huawei.cloudlink.example.ExampleRun;
import com.huawei.cloudlink.openapi.api.ICloudLinkOpenApi;
import com.huawei.cloudlink.openapi.api.param.CallParam;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.cloudlink.openapi.api.param.RandomJoinConfParam;
import com.huawei.cloudlink.openapi.model.HWMUserState;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.eventbus.PermissionCancel;
import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.ServiceAdmin;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;

public class OpenApiTest extends SdkTestBase {
    /**
     * A 32-character nonce; OpenApiRulesTest shows that 31 and 65 characters are refused.
     */
    static final String NONCE = "0123456789abcdef0123456789abcdef";

    static ConfInfo create(ICloudLinkOpenApi api) {
        // Asks for a password-protected conference so the guest password and chair password are
        // both filled in; the assertion message carries any failure string.
        Object r = SdkTestBase.<ConfInfo>await(cb -> api.createConf(new CreateConfParam().setSubject("sync").setNeedPassword(true), cb));
        assertTrue(String.valueOf(r), r instanceof ConfInfo);
        return (ConfInfo) r;
    }

    /** Another account creates a conference, leaves it and signs out. */
    static ConfDetail othersConf(SdkTestBase test, String host) {
        // The host creates, leaves and signs out, so the conference stays open and the test
        // account is free to join it.
        assertTrue(test.login(host) instanceof LoginResult);
        String id = create(test.openApi).getConfId();
        assertEquals(0, SdkTestBase.<Integer>await(test.openApi::leaveConf));
        assertEquals("success", SdkTestBase.<Void>await(test.openApi::logout));
        // Clearing the queued started activities drops the host's conference screen, so a later
        // assertScreen sees only the guest's screen.
        shadowOf(test.front.get()).clearNextStartedActivities();
        return ServiceAdmin.getConference(id);
    }

    /**
     * Callers pass a nickname when joining signed out and null when a signed-in account joins.
     */
    static Object join(ICloudLinkOpenApi api, String id, String password, String nickname) {
        return SdkTestBase.<Void>await(cb -> api.joinConf(new PasswordJoinConfParam().setPassword(password).setConfId(id).setNickname(nickname), cb));
    }

    static Object linkJoin(ICloudLinkOpenApi api, String id, String random) {
        return SdkTestBase.<Void>await(cb -> api.joinConf(new RandomJoinConfParam().setRandom(random).setConfId(id), cb));
    }

    static Object call(ICloudLinkOpenApi api, CallParam param) {
        return SdkTestBase.<Void>await(cb -> api.startCall(param, cb));
    }

    /**
     * The cast means this only works on a successful login result; a failure string would throw
     * ClassCastException.
     */
    static String number(Object loginResult) {
        return ((LoginResult) loginResult).getLoginPrivateResultInfo().getNumber();
    }

    private void assertScreen(String action) {
        // getNextStartedActivity consumes the queued intent, so consecutive checks see screens in
        // start order.
        Intent intent = shadowOf(front.get()).getNextStartedActivity();
        assertNotNull("no screen opened", intent);
        assertEquals(InMeetingBaseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(action, intent.getAction());
    }

    @Test
    public void loginSignsIn() {
        Object r = login("oa-login");
        assertTrue(String.valueOf(r), r instanceof LoginResult);
        LoginPrivateResultInfo info = ((LoginResult) r).getLoginPrivateResultInfo();
        assertEquals("oa-login", info.getAccount());
        // The number in the login result must match the one the SDK holds as self info.
        assertEquals(NativeSDK.getLoginApi().getSelfInfo().getNumber(), info.getNumber());
        assertTrue(LoginStatusCache.hasAccountInfo());
    }

    @Test
    public void loginByAppIdSignsIn() {
        Object r = SdkTestBase.<LoginResult>await(cb -> openApi.loginByAppId(new AppIdAuthParam().setThirdUserId("oa-third").setNonce(NONCE), cb));
        assertTrue(String.valueOf(r), r instanceof LoginResult);
        LoginPrivateResultInfo info = ((LoginResult) r).getLoginPrivateResultInfo();
        // The returned account is the third user id behind a fixed prefix, while self info keeps
        // the bare id.
        assertEquals("example-app:oa-third", info.getAccount());
        assertEquals("oa-third", NativeSDK.getLoginApi().getSelfInfo().getThirdUserId());
        assertTrue(LoginStatusCache.hasAccountInfo());
    }

    @Test
    public void logoutSignsOut() {
        login("oa-logout");
        assertEquals("success", SdkTestBase.<Void>await(openApi::logout));
        assertFalse(LoginStatusCache.hasAccountInfo());
        assertNull(NativeSDK.getLoginApi().getSelfInfo());
    }

    @Test
    public void createConfOpensConferenceAsHost() {
        login("oa-create");
        ConfInfo info = create(openApi);
        ConfDetail conf = ServiceAdmin.getConference(info.getConfId());
        assertNotNull(info.getConfPwd());
        // The guest password is reported as confPwd and the host password as confChairPwd.
        assertEquals(conf.getGuestPwd(), info.getConfPwd());
        assertEquals(conf.getHostPwd(), info.getConfChairPwd());
        assertEquals(info.getConfId(), NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
        assertEquals(ConfRole.ROLE_HOST, NativeSDK.getConfStateApi().getSelfRole());
        assertScreen(ConfRouter.ACTION_START_CONF);
    }

    @Test
    public void joinConfByIdWhileSignedIn() {
        ConfDetail conf = othersConf(this, "oa-host-1");
        login("oa-guest-1");
        Object[] result = new Object[1];
        // ExampleRun.into is used instead of await so the result slot can be checked again after a
        // PermissionCancel is posted; waitFor blocks until the first answer lands.
        openApi.joinConf(new PasswordJoinConfParam().setPassword(conf.getGuestPwd()).setConfId(conf.getConfId()), ExampleRun.into(result));
        waitFor(() -> result[0] != null);
        // a later join's cancelled permission dialog is not this join's
        EventBus.getDefault().post(new PermissionCancel(true));
        idle();
        // The result must still be success after the cancel event has been delivered by idle.
        assertEquals("success", result[0]);
        assertEquals(conf.getConfId(), NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
        assertEquals(ConfRole.ROLE_ATTENDEE, NativeSDK.getConfStateApi().getSelfRole());
        assertScreen(ConfRouter.ACTION_JOIN_CONF_BY_ID);
    }

    @Test
    public void joinConfAnonymously() {
        ConfDetail conf = othersConf(this, "oa-host-2");
        // A signed-out join with a nickname takes the anonymous route and caches no account info.
        assertEquals("success", join(openApi, conf.getConfId(), conf.getGuestPwd(), "Guest"));
        assertEquals(conf.getConfId(), NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
        assertFalse(LoginStatusCache.hasAccountInfo());
        assertScreen(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF);
    }

    @Test
    public void joinConfByLinkRandom() {
        ConfDetail conf = othersConf(this, "oa-host-3");
        login("oa-guest-3");
        assertEquals("success", linkJoin(openApi, conf.getConfId(), conf.getRandom()));
        assertEquals(conf.getConfId(), NativeSDK.getConfStateApi().getMeetingInfo().getConfId());
        assertScreen(ConfRouter.ACTION_JOIN_CONF_ONE_KEY);
    }

    @Test
    public void startCallReachesDirectoryUser() {
        // The callee signs in once so its number is known, then signs out so the caller can sign
        // in.
        String callee = number(login("oa-callee"));
        SdkTestBase.<Void>await(openApi::logout);
        login("oa-caller");
        assertEquals("success", call(openApi, new CallParam().setAccount("oa-callee")));
        assertTrue(NativeSDK.getCallApi().isInCall());
        assertEquals(callee, ConfUIConfig.getInstance().getPeerInfo().getPeerNumber());
        assertScreen(ConfRouter.ACTION_START_CALL);
    }

    @Test
    public void leaveConfLeavesConferenceRunning() {
        login("oa-leave");
        String id = create(openApi).getConfId();
        // The in-meeting activity is built from the started intent, so the test can see that
        // leaving finishes it.
        Activity screen = Robolectric.buildActivity(InMeetingBaseActivity.class, shadowOf(front.get()).getNextStartedActivity()).setup().get();
        assertEquals(0, SdkTestBase.<Integer>await(openApi::leaveConf));
        assertTrue(screen.isFinishing());
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
        // After leaving, the conference still exists on the server, unlike after endConf, where
        // ServiceAdmin returns null.
        assertNotNull(ServiceAdmin.getConference(id));
    }

    @Test
    public void endConfEndsConference() {
        login("oa-end");
        String id = create(openApi).getConfId();
        assertEquals(0, SdkTestBase.<Integer>await(openApi::endConf));
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
        assertNull(ServiceAdmin.getConference(id));
    }

    @Test
    public void changeInComingNoticeStoresSettings() {
        login("oa-notice");
        // The first argument is stored as callComingVibrate and the second as callComingRing. The
        // getBoolean defaults are the opposite of the expected values, so a missing key fails the
        // test.
        assertEquals(true, SdkTestBase.<Boolean>await(cb -> openApi.changeInComingNotice(false, true, cb)));
        SharedPreferences prefs = app.getSharedPreferences("hwmbiz_private_config", Context.MODE_PRIVATE);
        assertFalse(prefs.getBoolean("callComingVibrate", true));
        assertTrue(prefs.getBoolean("callComingRing", false));
    }

    @Test
    public void userStateFollowsConferenceAndCall() {
        // Before any login the state is idle.
        assertEquals(HWMUserState.HWM_STATE_IDLE, openApi.getHWMUserState());
        login("oa-state-peer");
        SdkTestBase.<Void>await(openApi::logout);
        login("oa-state");
        create(openApi);
        assertEquals(HWMUserState.HWM_STATE_IN_CONF, openApi.getHWMUserState());
        SdkTestBase.<Integer>await(openApi::leaveConf);
        // After leaving the conference, a successful call switches the state to in-call.
        assertEquals("success", call(openApi, new CallParam().setAccount("oa-state-peer")));
        assertEquals(HWMUserState.HWM_STATE_IN_CALL, openApi.getHWMUserState());
    }
}
