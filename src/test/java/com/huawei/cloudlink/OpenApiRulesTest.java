/*
 * Checks the refusals of the open API. Each test drives one call through SdkTestBase.await or the
 * local answers helper and compares the flattened failure, code plus message, with an exact
 * string. It then checks that login, conference or call state was left unchanged. Static helpers
 * from OpenApiTest build conferences under throwaway host accounts and issue join and call
 * requests, while login and openApi come from SdkTestBase. Several tests first assert refusals
 * that only hold when signed out with no conference, so each test relies on starting in that
 * state.
 */
package com.huawei.cloudlink;

import static com.huawei.cloudlink.OpenApiTest.NONCE;
import static com.huawei.cloudlink.OpenApiTest.call;
import static com.huawei.cloudlink.OpenApiTest.create;
import static com.huawei.cloudlink.OpenApiTest.join;
import static com.huawei.cloudlink.OpenApiTest.linkJoin;
import static com.huawei.cloudlink.OpenApiTest.othersConf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.cloudlink.openapi.api.param.CallParam;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.api.param.LoginParam;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.cloudlink.permission.R;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.ServiceAdmin;
import com.huawei.hwmsdk.model.result.ConfDetail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class OpenApiRulesTest extends SdkTestBase {
    /**
     * The exact string await yields when create, call or link-join is refused because a conference
     * or call already exists; several assertions share it, so they must match it character for
     * character.
     */
    private static final String BUSY = "failed -1 conf or call has existed";

    /**
     * Builds n 'a' characters by replacing the NUL chars of a fresh array, used to land just past
     * a length limit; for example chars(33) gives a 33-character value.
     */
    private static String chars(int n) {
        return new String(new char[n]).replace('\0', 'a');
    }

    /**
     * Unlike SdkTestBase.login, this passes an explicit password and returns whatever await
     * yields: a LoginResult on success or the failure string.
     */
    private Object passwordLogin(String account, String password) {
        return SdkTestBase.<LoginResult>await(cb -> openApi.login(new LoginParam().setAccount(account).setPassword(password), cb));
    }

    private Object appIdLogin(AppIdAuthParam param) {
        return SdkTestBase.<LoginResult>await(cb -> openApi.loginByAppId(param, cb));
    }

    /** Collects every answer a call gives, waiting a little for late ones. */
    private static <T> List<String> answers(java.util.function.Consumer<HwmCancelableCallBack<T>> call) {
        // Answers are appended by the callbacks rather than returned once, so a second answer to
        // the same call shows up as an extra entry instead of being lost.
        List<String> answers = new ArrayList<>();
        call.accept(new HwmCancelableCallBack<T>() {
            @Override
            public void onSuccess(T value) {
                answers.add("success");
            }

            @Override
            public void onFailed(int code, String message) {
                answers.add("failed " + code + " " + message);
            }

            @Override
            public void onCancel() {
                answers.add("cancelled");
            }
        });
        // Pumping idle a fixed 30 times gives late or repeated callbacks a chance to arrive; it
        // does not wait for any condition.
        for (int i = 0; i < 30; i++) {
            idle();
        }
        return answers;
    }

    @Test
    public void passwordLengthAndSignedInRefusals() {
        // The empty password goes through answers rather than await so the test can later confirm
        // that only one answer came back.
        List<String> empty = OpenApiRulesTest.<LoginResult>answers(cb -> openApi.login(new LoginParam().setAccount("oa-r-pw").setPassword(""), cb));
        assertEquals("[failed 2 密码不合法]", empty.toString());
        // Checks the upper length bound, which is reported with the same code and message as the
        // empty password.
        assertEquals("failed 2 密码不合法", passwordLogin("oa-r-pw", chars(33)));
        // A refused login must leave neither cached account info nor self info behind.
        assertFalse(LoginStatusCache.hasAccountInfo());
        assertNull(NativeSDK.getLoginApi().getSelfInfo());
        assertTrue(login("oa-r-pw") instanceof LoginResult);
        // This is checked after a successful login, so any late answer to the earlier refused call
        // would already be in the list.
        assertEquals("a refused login answered again", 1, empty.size());
        // Once signed in, both password login and app-id login are refused with code 12, and the
        // first account stays the signed-in one.
        assertEquals("failed 12 已登录", login("oa-r-other"));
        assertEquals("failed 12 已登录", appIdLogin(new AppIdAuthParam().setThirdUserId("oa-r-third").setNonce(NONCE)));
        assertEquals("oa-r-pw", NativeSDK.getLoginApi().getSelfInfo().getAccount());
    }

    @Test
    public void loginByAppIdArgumentChecks() {
        // A null parameter fails with the generic invalid-argument text before any field is looked
        // at.
        assertEquals("failed 10001 Invalid argument", appIdLogin(null));
        // Each row holds thirdUserId, nonce, userName, userEmail, userPhone and the field name
        // expected in the message. Every row breaks exactly one field; for example, row four sends
        // a 31-character nonce, while the 32-character NONCE passes elsewhere.
        String[][] cases = {
            {"", NONCE, null, null, null, "userId"},
            {chars(65), NONCE, null, null, null, "userId"},
            {"oa-r-app", null, null, null, null, "nonce"},
            {"oa-r-app", chars(31), null, null, null, "nonce"},
            {"oa-r-app", chars(65), null, null, null, "nonce"},
            {"oa-r-app", NONCE, chars(65), null, null, "userName"},
            {"oa-r-app", NONCE, null, chars(256), null, "userEmail"},
            {"oa-r-app", NONCE, null, null, chars(33), "userPhone"},
        };
        for (String[] c : cases) {
            AppIdAuthParam param = new AppIdAuthParam().setThirdUserId(c[0]).setNonce(c[1]).setUserName(c[2])
                    .setUserEmail(c[3]).setUserPhone(c[4]);
            // The expected message is the field name followed by a fixed suffix, all under code
            // 10001.
            assertEquals("failed 10001 " + c[5] + "长度不合法", appIdLogin(param));
        }
        // None of the refused calls may have signed anyone in.
        assertNull(NativeSDK.getLoginApi().getSelfInfo());
    }

    @Test
    public void joinByIdPasswordAndIdRules() {
        // othersConf leaves a running conference that the test account is not in, and leaves
        // everyone signed out.
        ConfDetail conf = othersConf(this, "oa-r-host-1");
        String id = conf.getConfId();
        // A signed-out join without a password fails with code 201, and its message is read from
        // the app's string resources.
        assertEquals("failed 201 " + app.getString(R.string.hwmconf_id_psd_not_exist), join(openApi, id, null, "Guest"));
        login("oa-r-guest-1");
        // Once signed in, a missing password gives code 35 and a wrong one gives 203.
        assertEquals("failed 35 请输入密码", join(openApi, id, null, null));
        assertEquals("failed 203 会议ID或密码错误", join(openApi, id, "wrong1", null));
        // Appending a letter to a valid id while keeping the right guest password isolates the
        // numeric-id check; answers confirms that only one answer arrives.
        List<String> nonNumeric = OpenApiRulesTest.<Void>answers(cb -> openApi.joinConf(new PasswordJoinConfParam().setPassword(conf.getGuestPwd()).setConfId(id + "a"), cb));
        assertEquals("[failed 10001 会议id只能由数字组成！]", nonNumeric.toString());
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
    }

    @Test
    public void linkJoinRandomIdAndServerErrors() {
        ConfDetail conf = othersConf(this, "oa-r-host-2");
        // A random containing a hyphen is rejected locally with 10001 before the id is used.
        assertEquals("failed 10001 Random只能由字母或数字组成！", linkJoin(openApi, conf.getConfId(), "ab-c"));
        assertEquals("failed 10001 会议id只能由数字组成！", linkJoin(openApi, "12ab", conf.getRandom()));
        // A well-formed but wrong random passes the local checks and fails with code 1003 and an
        // empty message.
        assertEquals("failed 1003 ", linkJoin(openApi, conf.getConfId(), "wrongRandom1"));
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
    }

    @Test
    public void createCallAndJoinRefusedWhileConfOrCallExists() {
        // The peer signs in once and then out, so it exists as a contact to call later; a
        // never-seen account fails as unknown in callToUnknownContactFails.
        login("oa-r-peer");
        SdkTestBase.<Void>await(openApi::logout);
        login("oa-r-busy");
        ConfInfo info = create(openApi);
        ConfDetail conf = ServiceAdmin.getConference(info.getConfId());
        // While in the created conference, create, call and link-join get BUSY, but a password
        // join fails differently, with code 205.
        assertEquals(BUSY, SdkTestBase.<ConfInfo>await(cb -> openApi.createConf(new CreateConfParam(), cb)));
        assertEquals(BUSY, call(openApi, new CallParam().setAccount("oa-r-peer")));
        assertEquals(BUSY, linkJoin(openApi, conf.getConfId(), conf.getRandom()));
        assertEquals("failed 205 ", join(openApi, conf.getConfId(), conf.getGuestPwd(), null));
        SdkTestBase.<Integer>await(openApi::leaveConf);
        // After leaving, a call succeeds; during that call, create and a second call are refused
        // with BUSY, and the call does not count as being in a conference.
        assertEquals("success", call(openApi, new CallParam().setAccount("oa-r-peer")));
        assertEquals(BUSY, SdkTestBase.<ConfInfo>await(cb -> openApi.createConf(new CreateConfParam(), cb)));
        assertEquals(BUSY, call(openApi, new CallParam().setAccount("oa-r-peer")));
        assertFalse(NativeSDK.getConfMgrApi().isInConf());
    }

    @Test
    public void callToUnknownContactFails() {
        login("oa-r-caller");
        // An unknown account and a CallParam with no account fail the same way, and no call is
        // started.
        assertEquals("failed 20001 Contact does not exist", call(openApi, new CallParam().setAccount("oa-r-nobody")));
        assertEquals("failed 20001 Contact does not exist", call(openApi, new CallParam()));
        assertFalse(NativeSDK.getCallApi().isInCall());
    }

    @Test
    public void leaveAndEndNeedConferenceAndHost() {
        // With nothing joined, both leave and end fail with the same message.
        assertEquals("failed -1 Conference not exist", SdkTestBase.<Integer>await(openApi::leaveConf));
        assertEquals("failed -1 Conference not exist", SdkTestBase.<Integer>await(openApi::endConf));
        ConfDetail conf = othersConf(this, "oa-r-host-3");
        login("oa-r-guest-3");
        assertEquals("success", join(openApi, conf.getConfId(), conf.getGuestPwd(), null));
        // An attendee may not end the conference; the guest stays in it and the conference keeps
        // running.
        assertEquals("failed -1 no permission to end conf", SdkTestBase.<Integer>await(openApi::endConf));
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        assertNotNull(ServiceAdmin.getConference(conf.getConfId()));
    }

    @Test
    public void signedOutRefusals() {
        // Logout while signed out fails with code 30002, while changeInComingNotice reports being
        // signed out with code -1 and a different message.
        assertEquals("failed 30002 Not logged in", SdkTestBase.<Void>await(openApi::logout));
        assertEquals("failed -1 Not login.", SdkTestBase.<Boolean>await(cb -> openApi.changeInComingNotice(true, true, cb)));
    }
}
