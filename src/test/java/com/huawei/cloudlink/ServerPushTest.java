/*
 * Checks how the SDK reacts to server pushes: kick-out, account lock, token expiry, corporate and
 * general config changes, enterprise user messages, and ended calls and conferences. Each test
 * triggers the push from the server side through ServiceAdmin. It then waits on the main looper
 * for the effect to show in SDK state, in EventBus sticky events, in dialogs or in handlers the
 * app installed. Handlers set on the shared SDK config are restored in finally blocks, because the
 * SDK's statics persist across tests and a leftover handler would change what later tests see.
 */
package com.huawei.cloudlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.CallParam;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.dependency.account.IAccountEventHandle;
import com.huawei.cloudlink.permission.R;
import com.huawei.hwmbiz.BizNotificationHandler;
import com.huawei.hwmbiz.BizSdkConfig;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.AccountLockedState;
import com.huawei.hwmbiz.eventbus.AccountOrPasswordErrorState;
import com.huawei.hwmbiz.eventbus.ConfigChangeState;
import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmbiz.eventbus.RecordPermissionState;
import com.huawei.hwmbiz.eventbus.SmsPermissionState;
import com.huawei.hwmbiz.eventbus.TokenInvalidState;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;
import com.huawei.hwmconf.sdk.dependency.CLMNotifyHandler;
import com.huawei.hwmconf.sdk.dependency.ConfEndedReason;
import com.huawei.hwmconf.sdk.model.call.entity.CallInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.utils.HuaweiBadgeUtil;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.ServiceAdmin;
import com.huawei.hwmsdk.enums.PushUserMessageType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CorpConfigParam;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

public class ServerPushTest extends SdkTestBase {
    /**
     * The cast throws ClassCastException if await answers with a failure string instead of a
     * ConfInfo.
     */
    private ConfInfo createVideoConf() {
        return (ConfInfo) SdkTestBase.<ConfInfo>await(cb -> openApi.createConf(
                new CreateConfParam().setSubject("push").setConfType(ConfType.CONF_VIDEO).setCameraOn(true), cb));
    }

    /**
     * A real sleep followed by one looper turn. It checks nothing, so it serves to assert that
     * something has still not happened after a delay. An interrupt becomes an unchecked exception
     * that fails the test.
     */
    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        idle();
    }

    @Test
    public void kickOutLeavesConferenceLogsOutAndClearsBadge() {
        Context context = front.get().getApplicationContext();
        // The launcher activity and its MAIN/LAUNCHER filter are registered with the shadow
        // package manager, so the badge utility can resolve the component it badges.
        ComponentName launcher = new ComponentName(context, "com.example.app.LauncherActivity");
        ShadowPackageManager pm = shadowOf(context.getPackageManager());
        pm.addActivityIfNotPresent(launcher);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(launcher, filter);
        // The badge is set to 4 before login, so the test can watch the kick-out bring it back to
        // 0.
        HuaweiBadgeUtil.updateBadgeNum(context, 4, launcher.getClassName());
        login("push-kick-default");
        createVideoConf();
        assertTrue(NativeSDK.getConfMgrApi().isInConf());

        // With the default kick-out handle in place, the push must leave the conference, log out
        // and clear the badge. The badge is polled because the work finishes asynchronously.
        assertTrue(ServiceAdmin.kickOut());
        waitFor(() -> HuaweiBadgeUtil.getBadgeNum(context, launcher.getClassName()) == 0);
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
        assertFalse(LoginStatusCache.hasAccountInfo());
    }

    @Test
    public void accountEventHandleHearsKickOutLockAndTokenInvalid() {
        List<String> heard = new ArrayList<>();
        // The app's handle takes the account events in place of the default handling; each event
        // adds its name to the list.
        HWMSdk.getSdkConfig().setAccountEventHandle(new IAccountEventHandle() {
            @Override
            public void onTokenInvalid(TokenInvalidState state) {
                heard.add("token");
            }

            @Override
            public void onAccountLocked(AccountLockedState state) {
                heard.add("locked");
            }

            @Override
            public void onAccountOrPasswordError(AccountOrPasswordErrorState state) {
                heard.add("password");
            }

            @Override
            public void onKickedOut(KickOutState state) {
                heard.add("kicked");
            }
        });
        try {
            login("push-kick-app");
            createVideoConf();
            ServiceAdmin.kickOut();
            waitFor(() -> heard.contains("kicked"));
            // Still being in the conference shows that the app's handle ran instead of the default
            // one.
            assertTrue("the app's handle replaces the default one", NativeSDK.getConfMgrApi().isInConf());
            // The custom handle neither left the conference nor logged out, so the test does both
            // itself.
            SdkTestBase.<Integer>await(openApi::leaveConf);
            SdkTestBase.<Void>await(openApi::logout);

            login("push-locked");
            ServiceAdmin.lockAccount("push-locked");
            waitFor(() -> heard.contains("locked"));
            SdkTestBase.<Void>await(openApi::logout);

            login("push-token");
            assertTrue(ServiceAdmin.expireToken());
            waitFor(() -> heard.contains("token"));
            // The list holds the three events in the order the test triggered them.
            assertEquals("[kicked, locked, token]", heard.toString());
        } finally {
            // Runs even on failure, so later tests get the default handle back and can log in as
            // push-locked again.
            HWMSdk.getSdkConfig().setAccountEventHandle(null);
            ServiceAdmin.unlockAccount("push-locked");
        }
    }

    @Test
    public void corpConfigChangeReachesStatesAndBizHandler() {
        BizSdkConfig bizConfig = HWMBizSdk.getBizSdkConfig();
        // Kept so the finally block can put it back.
        BizNotificationHandler old = bizConfig.getBizNotificationHandler();
        List<String> heard = new ArrayList<>();
        bizConfig.setBizNotificationHandler(new BizNotificationHandler() {
            @Override
            public void onRecordPermissionChanged(boolean hasRecordPermission) {
                heard.add("record " + hasRecordPermission);
            }

            @Override
            public void onBookConfSmsPermissionChanged(boolean isSmsEnable) {
                heard.add("sms " + isSmsEnable);
            }
        });
        try {
            // Both values are pushed together. The assertions check both the sticky EventBus
            // states and the handler callbacks, in record-then-sms order.
            ServiceAdmin.changeCorpConfig(new CorpConfigParam().setHasRecordPerm(true).setIsSMSEnable(false));
            idle();
            assertTrue(EventBus.getDefault().getStickyEvent(RecordPermissionState.class).hasRecordPermission());
            assertFalse(EventBus.getDefault().getStickyEvent(SmsPermissionState.class).isSmsEnable());
            assertEquals("[record true, sms false]", heard.toString());
        } finally {
            bizConfig.setBizNotificationHandler(old);
            // Pushes an empty CorpConfigParam in place of the test values, so those values do not
            // carry into later tests.
            ServiceAdmin.changeCorpConfig(new CorpConfigParam());
        }
    }

    @Test
    public void configChangeIsStoredThenPosted() {
        // Removed first, so a ConfigChangeState left by an earlier test cannot pass the null check
        // below.
        EventBus.getDefault().removeStickyEvent(ConfigChangeState.class);
        // Neither a non-JSON string nor an empty one may post the event. Only the valid JSON
        // further down does.
        ServiceAdmin.changeConfig("not json");
        ServiceAdmin.changeConfig("");
        idle();
        assertNull(EventBus.getDefault().getStickyEvent(ConfigChangeState.class));

        ServiceAdmin.changeConfig("{\"pushTestFlag\":true}");
        waitFor(() -> EventBus.getDefault().getStickyEvent(ConfigChangeState.class) != null);
        // The value is stored before the event is posted, so once the event is seen the flag must
        // already read true.
        assertTrue(UsgConfigImpl.getInstance(app).getBoolean("pushTestFlag", false));
    }

    @Test
    public void enterprisePushShowsDialogOnceNoConferenceBlocksIt() {
        login("push-message");
        createVideoConf();
        // Pushed while in a conference. The 1.1 s sleep shows that no dialog appears while the
        // conference lasts.
        assertTrue(ServiceAdmin.pushUserMessage(PushUserMessageType.USER_JOIN_THE_CORP));
        sleep(1100);
        assertNull("no dialog while in a conference", ShadowAlertDialog.getLatestAlertDialog());

        // Leaving the conference must release the held message, which then shows as a dialog.
        SdkTestBase.<Integer>await(openApi::leaveConf);
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog view's first child holds the message text, which is compared with the
        // localized string resource.
        TextView message = (TextView) ((ViewGroup) shadowOf(dialog).getView()).getChildAt(0);
        assertEquals(app.getString(R.string.hwmconf_enterprise_user_join_the_corp), message.getText().toString());
    }

    @Test
    public void callAndConferenceEndReachAppNotifyHandler() {
        List<Object> heard = new ArrayList<>();
        // Records each callback argument in arrival order: first the ended call, then the
        // conference end reason.
        HWMSdk.getSdkConfig().setNotifyHandler(new CLMNotifyHandler() {
            @Override
            public void onCallEnded(CallInfo callInfo) {
                heard.add(callInfo);
            }

            @Override
            public void onConfEnded(ConfEndedReason reason) {
                heard.add(reason);
            }
        });
        try {
            login("push-callee");
            SdkTestBase.<Void>await(openApi::logout);
            login("push-ended");
            // startCall's callback carries no value, so await answers "success".
            assertEquals("success", SdkTestBase.<Void>await(cb -> openApi.startCall(new CallParam().setAccount("push-callee").setVideo(true), cb)));
            // A server-side hang-up must reach onCallEnded with the peer name, the video flag and
            // the hang-up error code.
            assertTrue(ServiceAdmin.hangUpCall());
            waitFor(() -> heard.size() == 1);
            CallInfo call = (CallInfo) heard.get(0);
            assertEquals("push-callee", call.getPeerName());
            assertTrue(call.isVideo());
            assertEquals(SDKERR.SDKERR_CALL_HANGUP.getValue(), call.getEndReason());

            ConfInfo conf = createVideoConf();
            // Ending the conference from the server must arrive as the second entry, with the
            // ended-by-host code.
            assertTrue(ServiceAdmin.endConference(conf.getConfId()));
            waitFor(() -> heard.size() == 2);
            assertEquals(SDKERR.SDKERR_CONF_ENDED_BY_HOST.getValue(), ((ConfEndedReason) heard.get(1)).getCode());
        } finally {
            HWMSdk.getSdkConfig().setNotifyHandler(null);
        }
    }
}
