/*
 * Exercises IBizOpenApi, using ServiceAdmin to change or inspect server-side state and NativeSDK
 * to read device and conference state. Each test signs in with its own account, then checks both
 * success results and exact failure texts such as "failed 202 conference data not found". Tests
 * that change corp configuration or SDK flags restore them in finally.
 */
package com.huawei.cloudlink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.ConfType;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.api.param.PasswordJoinConfParam;
import com.huawei.cloudlink.tup.TupConfig;
import com.huawei.conflogic.HwmAttendeeType;
import com.huawei.hwmbiz.IBizOpenApi;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.impl.BizOpenApiImpl;
import com.huawei.hwmconf.sdk.model.call.entity.MirrorType;
import com.huawei.hwmconf.sdk.model.conf.entity.AttendeeModel;
import com.huawei.hwmconf.sdk.model.conf.entity.BookConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfBaseInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfDetailModel;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfRole;
import com.huawei.hwmconf.sdk.model.conf.entity.EditConfParam;
import com.huawei.hwmconf.sdk.model.conf.entity.MeetingType;
import com.huawei.hwmconf.sdk.model.conf.entity.VideoFrameParam;
import com.huawei.hwmconf.sdk.model.conf.entity.VmrIdType;
import com.huawei.hwmconf.sdk.model.conf.entity.VmrInfoModel;
import com.huawei.hwmconf.sdk.model.device.RenderManager;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.ServiceAdmin;
import com.huawei.hwmsdk.enums.VideoWndDisplayMode;
import com.huawei.hwmsdk.enums.VideoWndType;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.VideoRenderInfo;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.imsdk.HwMClient;

import org.junit.Before;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BizApiTest extends SdkTestBase {
    private IBizOpenApi biz;

    @Before
    public void bizApi() {
        biz = BizOpenApiImpl.getInstance(app);
    }

    /**
     * Fails with the result text unless sign-in yields a LoginResult.
     */
    private void signIn(String account) {
        Object result = login(account);
        assertTrue(String.valueOf(result), result instanceof LoginResult);
    }

    /**
     * Creates a password-protected conference and stays in it. Later steps such as addAttendee,
     * leaveConf and frame pushes rely on being in it.
     */
    private String createConf(ConfType type) {
        Object created = SdkTestBase.<ConfInfo>await(cb -> openApi.createConf(new CreateConfParam()
                .setSubject("Live").setConfType(type).setNeedPassword(true), cb));
        assertTrue(String.valueOf(created), created instanceof ConfInfo);
        return ((ConfInfo) created).getConfId();
    }

    /**
     * Returns either a ConfDetailModel or the failure text, so callers can assert either outcome.
     */
    private Object detail(String confId) {
        return SdkTestBase.<ConfDetailModel>await(cb -> biz.getConfDetail(confId, cb));
    }

    /**
     * Searches the local conference list and returns null when the conference is absent, as after
     * a cancel.
     */
    private ConfBaseInfo listed(String confId) {
        for (ConfBaseInfo info : biz.getConfList()) {
            if (confId.equals(info.getConfId())) {
                return info;
            }
        }
        return null;
    }

    /**
     * Fails unless the callback delivered a List; the cast is unchecked.
     */
    @SuppressWarnings("unchecked")
    private List<VmrInfoModel> vmrs() {
        Object list = SdkTestBase.<List<VmrInfoModel>>await(biz::getVmrList);
        assertTrue(String.valueOf(list), list instanceof List);
        return (List<VmrInfoModel>) list;
    }

    /**
     * Compares by number only, so names are ignored.
     */
    private static boolean hasNumber(List<AttendeeBaseInfo> attendees, String number) {
        for (AttendeeBaseInfo attendee : attendees) {
            if (number.equals(attendee.getNumber())) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void bookDetailListEditCancel() {
        signIn("bizapi-book");
        // One hour ahead is 3,600,000 ms. With a duration of 30, the end checked below is start +
        // 1,800,000 ms.
        long start = System.currentTimeMillis() + 3600000L;
        List<AttendeeModel> attendees = new ArrayList<>(Collections.singletonList(
                new AttendeeModel().setName("Guest").setNumber("+8610001")));
        Object booked = SdkTestBase.<ConfInfo>await(cb -> biz.bookConf(new BookConfParam().setConfSubject("Plan")
                .setStartTime(start).setDuration(30).setConfType(MeetingType.CONF_VIDEO).setAttendees(attendees), cb));
        assertTrue(String.valueOf(booked), booked instanceof ConfInfo);
        ConfInfo info = (ConfInfo) booked;
        String confId = info.getConfId();
        assertEquals("Plan", info.getConfSubject());
        assertEquals(21, info.getMediaType());
        // Booking schedules the conference without joining it.
        assertFalse(NativeSDK.getConfMgrApi().isInConf());

        ConfDetailModel model = (ConfDetailModel) detail(confId);
        assertEquals(start, model.getStartTime());
        assertEquals(start + 30 * 60000L, model.getEndTime());
        // The booker is added: the one invited guest plus self, with self second and in the host
        // role.
        assertEquals(2, model.getAttendees().size());
        AttendeeModel self = model.getAttendees().get(1);
        assertEquals("bizapi-book", self.getAccountId());
        assertEquals(ConfRole.HOST, self.getRole());
        assertTrue(listed(confId).isVideo());
        assertEquals("Plan", listed(confId).getConfSubject());

        // 0 is the success value editConf reports.
        assertEquals(0, SdkTestBase.<Integer>await(cb -> biz.editConf(new EditConfParam().setConfId(confId)
                .setConfSubject("Plan B").setConfType(MeetingType.CONF_VIDEO), cb)));
        model = (ConfDetailModel) detail(confId);
        assertEquals("Plan B", model.getConfSubject());
        assertTrue(model.isVideo());
        // Switching to audio with 45 minutes moves the end to start + 2,700,000 ms, while the
        // start stays the same.
        assertEquals(0, SdkTestBase.<Integer>await(cb -> biz.editConf(new EditConfParam().setConfId(confId)
                .setConfType(MeetingType.CONF_AUDIO).setDuration(45), cb)));
        model = (ConfDetailModel) detail(confId);
        assertFalse(model.isVideo());
        assertEquals(start + 45 * 60000L, model.getEndTime());
        assertFalse(listed(confId).isVideo());

        assertEquals(0, SdkTestBase.<Integer>await(cb -> biz.cancelConf(confId, cb)));
        // After cancelling, the conference is gone from the list and its detail fails with 202.
        assertNull(listed(confId));
        assertEquals("failed 202 conference data not found", detail(confId));
    }

    @Test
    public void editAndCancelRefusals() {
        signIn("bizapi-edit-err");
        assertEquals("failed 10001 editConfParam is null", SdkTestBase.<Integer>await(cb -> biz.editConf(null, cb)));
        // A null callback must not throw, even when the parameter is also null.
        biz.editConf(null, null);
        // An id the server does not know, here "1", is refused with 202 by both edit and cancel.
        assertEquals("failed 202 conference data not found", SdkTestBase.<Integer>await(cb -> biz.editConf(
                new EditConfParam().setConfId("1").setConfType(MeetingType.CONF_VIDEO), cb)));
        assertEquals("failed 202 conference data not found", SdkTestBase.<Integer>await(cb -> biz.cancelConf("1", cb)));
    }

    @Test
    public void refusalsBeforeSignIn() {
        // Both calls are refused with code -1 before sign-in, each with its own message text.
        assertEquals("failed -1 未登录", SdkTestBase.<ConfInfo>await(cb -> biz.bookConf(new BookConfParam(), cb)));
        assertEquals("failed -1 Not logged in", SdkTestBase.<Void>await(cb -> biz.uploadSelfAvatar("x.png", cb)));
    }

    @Test
    public void vmrListChangeAndVmrBooking() {
        signIn("bizapi-vmr");
        // Gives the account a second, non-personal room on the server, so the list holds two.
        VmrInfo cloud = ServiceAdmin.assignCloudVmr("bizapi-vmr", "Room 1");
        List<VmrInfoModel> list = vmrs();
        // The personal room comes first, then the assigned one.
        assertEquals(2, list.size());
        VmrInfoModel personal = list.get(0);
        assertTrue(personal.isPersonal());
        assertEquals(cloud.getVmrId(), list.get(1).getVmrId());
        assertFalse(list.get(1).isPersonal());

        // Renaming yields a null success, stored as "success", and the next list shows the new
        // name.
        assertEquals("success", SdkTestBase.<Void>await(cb -> biz.changeVmrInfo(
                new ModifyVmrParam().setVmrId(cloud.getVmrId()).setVmrName("Room 2"), cb)));
        assertEquals("Room 2", vmrs().get(1).getVmrName());
        // An unknown room id is refused with code 2.
        assertEquals("failed 2 invalid parameter", SdkTestBase.<Void>await(cb -> biz.changeVmrInfo(
                new ModifyVmrParam().setVmrId("no-such-vmr").setVmrName("x"), cb)));

        // Booking in the personal room with a fixed id reuses that room's conference id, as
        // checked next.
        Object booked = SdkTestBase.<ConfInfo>await(cb -> biz.bookConf(new BookConfParam().setConfSubject("In room")
                .setVmrIdFlag(true).setVmrId(personal.getVmrId()).setVmrIdType(VmrIdType.FIXED_ID), cb));
        assertTrue(String.valueOf(booked), booked instanceof ConfInfo);
        String confId = ((ConfInfo) booked).getConfId();
        assertEquals(personal.getVmrConfId(), confId);
        assertEquals(personal.getVmrId(), ((ConfDetailModel) detail(confId)).getVmrId());
        assertEquals(0, SdkTestBase.<Integer>await(cb -> biz.editConf(new EditConfParam().setConfId(confId)
                .setVmrIdFlag(true).setVmrId(personal.getVmrId()).setConfSubject("In room 2")
                .setConfType(MeetingType.CONF_AUDIO), cb)));
        // The edit reaches the server's copy of the conference.
        assertEquals("In room 2", ServiceAdmin.getConference(confId).getSubject());
        // An edit naming the other room's id for this conference is refused with code 2.
        assertEquals("failed 2 invalid parameter", SdkTestBase.<Integer>await(cb -> biz.editConf(new EditConfParam()
                .setConfId(confId).setVmrIdFlag(true).setVmrId(cloud.getVmrId()).setConfType(MeetingType.CONF_AUDIO), cb)));
        assertEquals(0, SdkTestBase.<Integer>await(cb -> biz.cancelConf(confId, cb)));
    }

    @Test
    public void addAttendeeInConferenceAndPstnRefusal() {
        signIn("bizapi-add");
        List<AttendeeModel> dan = Collections.singletonList(new AttendeeModel().setName("Dan").setNumber("+8620002"));
        // Adding an attendee outside a conference is refused with code 6.
        assertEquals("failed 6 not in a conference", SdkTestBase.<Integer>await(cb -> biz.addAttendee(dan, cb)));
        String confId = createConf(ConfType.CONF_VIDEO);
        assertEquals(0, SdkTestBase.<Integer>await(cb -> biz.addAttendee(dan, cb)));
        assertTrue(hasNumber(ServiceAdmin.getConference(confId).getAttendees(), "+8620002"));

        // With the corp's PSTN number emptied, a list that includes a telephone attendee is
        // refused as a whole. Neither that attendee nor the ordinary one is added, as the next two
        // checks show.
        ServiceAdmin.changeCorpConfig(new CorpConfigParam().setPstnNumber(""));
        List<AttendeeModel> phone = Arrays.asList(new AttendeeModel().setName("Eve").setNumber("+8620003"),
                new AttendeeModel().setName("Pat").setNumber("01099887766").setType(HwmAttendeeType.ATTENDEE_TYPE_TELEPHONE));
        assertEquals("failed -1 attendee contain PSTN number, but your corp has no PSTN permission!",
                SdkTestBase.<Integer>await(cb -> biz.addAttendee(phone, cb)));
        assertFalse(hasNumber(ServiceAdmin.getConference(confId).getAttendees(), "+8620003"));
        assertFalse(hasNumber(ServiceAdmin.getConference(confId).getAttendees(), "01099887766"));
    }

    @Test
    public void isSelfChairMan() {
        signIn("bizapi-host");
        // Not host before any conference exists.
        assertFalse(biz.isSelfChairMan());
        String confId = createConf(ConfType.CONF_VIDEO);
        // The creator of the conference is its host.
        assertTrue(biz.isSelfChairMan());
        // The guest password is read on the server side so a second account can join.
        String guestPwd = ServiceAdmin.getConference(confId).getGuestPwd();
        assertEquals(0, SdkTestBase.<Integer>await(openApi::leaveConf));
        assertEquals("success", SdkTestBase.<Void>await(openApi::logout));

        // A different account joins the same conference and is in it, but not as host.
        signIn("bizapi-guest");
        assertEquals("success", SdkTestBase.<Void>await(cb -> openApi.joinConf(
                new PasswordJoinConfParam().setPassword(guestPwd).setConfId(confId), cb)));
        assertTrue(NativeSDK.getConfMgrApi().isInConf());
        assertFalse(biz.isSelfChairMan());
    }

    @Test
    public void hasBookConfSmsPermission() {
        signIn("bizapi-sms");
        // The permission follows the corp config once idle has let the change reach the client.
        try {
            ServiceAdmin.changeCorpConfig(new CorpConfigParam().setIsSMSEnable(true));
            idle();
            assertTrue(biz.hasBookConfSmsPermission());
            ServiceAdmin.changeCorpConfig(new CorpConfigParam().setIsSMSEnable(false));
            idle();
            assertFalse(biz.hasBookConfSmsPermission());
            ServiceAdmin.changeCorpConfig(new CorpConfigParam().setIsSMSEnable(true));
            // After signing out the answer is false, even though the corp has SMS enabled again.
            assertEquals("success", SdkTestBase.<Void>await(openApi::logout));
            assertFalse(biz.hasBookConfSmsPermission());
        } finally {
            // Resets the corp config to its defaults so other tests start from them.
            ServiceAdmin.changeCorpConfig(new CorpConfigParam());
            idle();
        }
    }

    @Test
    public void pushExternalVideoFrameInVideoConference() {
        signIn("bizapi-push");
        createConf(ConfType.CONF_VIDEO);
        // A baseline count, since earlier tests may already have pushed frames.
        long frames = NativeSDK.getDeviceMgrApi().getCapturedFrameCount();
        // A 4 by 2 frame with a 12-byte buffer, which the push must accept.
        VideoFrameParam frame = new VideoFrameParam().setFrameWidth(4).setFrameHeight(2).setFrameDate(new byte[12]);
        assertEquals("success", SdkTestBase.<Void>await(cb -> biz.pushExternalVideoFrame(frame, cb)));
        assertEquals(frames + 1, NativeSDK.getDeviceMgrApi().getCapturedFrameCount());
        // A null frame fails with code 1; the expected message includes its surrounding spaces.
        assertEquals("failed 1  videoFrameParam is null ",
                SdkTestBase.<Void>await(cb -> biz.pushExternalVideoFrame(null, cb)));
        // Without a callback the frame is not captured: the count stays at baseline plus one.
        biz.pushExternalVideoFrame(frame, null);
        assertEquals(frames + 1, NativeSDK.getDeviceMgrApi().getCapturedFrameCount());
    }

    @Test
    public void pushExternalVideoFrameOutsideVideoConference() {
        signIn("bizapi-push-audio");
        VideoFrameParam frame = new VideoFrameParam().setFrameWidth(4).setFrameHeight(2).setFrameDate(new byte[12]);
        createConf(ConfType.CONF_AUDIO);
        long frames = NativeSDK.getDeviceMgrApi().getCapturedFrameCount();
        // An audio conference refuses frames with code 1; after leaving, the refusal is code 6. No
        // frame is counted in either case.
        assertEquals("failed 1  The current call or conference is not a video call or conference. ",
                SdkTestBase.<Void>await(cb -> biz.pushExternalVideoFrame(frame, cb)));
        assertEquals(0, SdkTestBase.<Integer>await(openApi::leaveConf));
        assertEquals("failed 6 not in a conference", SdkTestBase.<Void>await(cb -> biz.pushExternalVideoFrame(frame, cb)));
        assertEquals(frames, NativeSDK.getDeviceMgrApi().getCapturedFrameCount());
    }

    @Test
    public void setLocalVideoMirrorType() {
        signIn("bizapi-mirror");
        // Sets the local window's render info: local window type, crop display and the mirror
        // type's index.
        biz.setLocalVideoMirrorType(MirrorType.MIRROR_HORIZONTAL);
        VideoRenderInfo render = NativeSDK.getDeviceMgrApi().getVideoRenderInfo();
        assertEquals(VideoWndType.VIDEO_WND_LOCAL, render.getRenderType());
        assertEquals(VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP, render.getDisplayType());
        assertEquals(MirrorType.MIRROR_HORIZONTAL.getIndex(), render.getMirrorType());
        biz.setLocalVideoMirrorType(null);
        // A null mirror type changes nothing; the same render info object remains.
        assertSame(render, NativeSDK.getDeviceMgrApi().getVideoRenderInfo());
    }

    @Test
    public void modifyRenderMode() {
        signIn("bizapi-render");
        // The first argument sets the local window's display mode and the second the share display
        // mode; success reports 0.
        assertEquals(0, SdkTestBase.<Integer>await(cb -> biz.modifyRenderMode(VideoWndDisplayMode.VIDEO_WND_DISPLAY_FULL,
                VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP, cb)));
        assertEquals(VideoWndDisplayMode.VIDEO_WND_DISPLAY_FULL, NativeSDK.getDeviceMgrApi().getVideoRenderInfo().getDisplayType());
        assertEquals(VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP, RenderManager.getIns().getShareDisplayMode());
        // A null local mode is refused with code 2, and the share mode stays at the earlier CROP,
        // so nothing is partly applied.
        assertEquals("failed 2 invalid parameter", SdkTestBase.<Integer>await(cb -> biz.modifyRenderMode(null,
                VideoWndDisplayMode.VIDEO_WND_DISPLAY_FULL, cb)));
        assertEquals(VideoWndDisplayMode.VIDEO_WND_DISPLAY_CROP, RenderManager.getIns().getShareDisplayMode());
    }

    @Test
    public void sendRawMessageToAll() {
        signIn("bizapi-chat");
        createConf(ConfType.CONF_VIDEO);
        byte[] message = "hello all".getBytes();
        // The conference's chat group id, parsed as a long, is where delivered messages are looked
        // up.
        long group = Long.parseLong(NativeSDK.getConfStateApi().getMeetingInfo().getImGroupId());
        // Conf chat must be on in the SDK config, which is also the value the finally below copies
        // back.
        assertTrue(HWMSdk.getSdkConfig().isNeedConfChat());
        assertEquals(0, SdkTestBase.<Integer>await(cb -> biz.sendRawMessageToAll(message, cb)));
        List<byte[]> delivered = HwMClient.getInstance().getGroupMessages(group);
        assertEquals(1, delivered.size());
        assertTrue(Arrays.equals(message, delivered.get(0)));
        // A null message is refused with -1.
        assertEquals("failed -1 rawMessage is null or imGroupId is 0",
                SdkTestBase.<Integer>await(cb -> biz.sendRawMessageToAll(null, cb)));
        try {
            // With conf chat off in TupConfig the send is refused, and the count check after the
            // finally shows nothing more was delivered.
            TupConfig.setNeedConfChat(false);
            assertEquals("failed -1 not load conf chat aar", SdkTestBase.<Integer>await(cb -> biz.sendRawMessageToAll(message, cb)));
        } finally {
            TupConfig.setNeedConfChat(HWMSdk.getSdkConfig().isNeedConfChat());
        }
        assertEquals(1, HwMClient.getInstance().getGroupMessages(group).size());
        assertEquals(0, SdkTestBase.<Integer>await(openApi::leaveConf));
        // After leaving, the group id is 0, so a valid message gets the same refusal as a null
        // one.
        assertEquals("failed -1 rawMessage is null or imGroupId is 0",
                SdkTestBase.<Integer>await(cb -> biz.sendRawMessageToAll(message, cb)));
    }

    @Test
    public void uploadSelfAvatar() throws Exception {
        signIn("bizapi-avatar");
        File image = new File(app.getFilesDir(), "bizapi-avatar.png");
        Files.write(image.toPath(), new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // Uploading the small file written just above succeeds.
        assertEquals("success", SdkTestBase.<Void>await(cb -> biz.uploadSelfAvatar(image.getPath(), cb)));
        // A path with no file behind it fails with 10004.
        assertEquals("failed 10004 File does not exist or cannot be read", SdkTestBase.<Void>await(cb ->
                biz.uploadSelfAvatar(new File(app.getFilesDir(), "none.png").getPath(), cb)));
    }
}
