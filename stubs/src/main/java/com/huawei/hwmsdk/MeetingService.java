// Stand-in for the meeting cloud behind the native engine: one in-process service holding all state (the real service is not available here).
package com.huawei.hwmsdk;

import android.app.Application;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.ConfCallNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.callback.simple.ConfStateNotifyCallback;
import com.huawei.hwmsdk.callback.simple.LoginNotifyCallback;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.AppInfoParam;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.param.LogParam;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.ConfEndInfo;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;
import com.huawei.hwmsdk.model.result.VmrInfo;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

final class MeetingService {
    private static final String TAG = "MeetingService";

    private static final MeetingService INSTANCE = new MeetingService();

    private static final String DIGITS = "0123456789";

    private static final String LETTERS = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";

    private final SecureRandom random = new SecureRandom();

    Application application;

    AppInfoParam appInfo;

    LogParam logParam;

    ServerInfo serverInfo;

    VerifyParam verifyParam;

    final Map<String, User> users = new LinkedHashMap<>();

    final Map<String, String> passwords = new HashMap<>();

    final Set<String> lockedAccounts = new HashSet<>();

    User self;

    boolean tokenValid;

    boolean foreground = true;

    CorpConfigParam corpConfig = new CorpConfigParam().setCorpId("corp-1").setPstnNumber("");

    String configJson = "";

    LoginConfServerType confServerType = LoginConfServerType.LOGIN_CONF_SERVER_TYPE_MCU;

    final Map<String, Conference> conferences = new LinkedHashMap<>();

    final Map<String, VmrInfo> cloudVmrs = new LinkedHashMap<>();

    Conference currentConf;

    ConfRole selfRole;

    Call currentCall;

    boolean isSharing;

    final List<LoginNotifyCallback> loginCallbacks = new CopyOnWriteArrayList<>();

    final List<ConfCallNotifyCallback> callCallbacks = new CopyOnWriteArrayList<>();

    final List<ConfMgrNotifyCallback> confMgrCallbacks = new CopyOnWriteArrayList<>();

    final List<ConfStateNotifyCallback> confStateCallbacks = new CopyOnWriteArrayList<>();

    private int userSeq;

    private long imGroupSeq = 1000;

    private MeetingService() {
    }

    static MeetingService getInstance() {
        return INSTANCE;
    }

    static final class User {
        String uuid;
        String account;
        String name;
        String number;
        String email;
        String mobile;
        String corpId;
        String thirdUserId;
        VmrInfo personalVmr;
        byte[] avatar;
    }

    static final class Conference {
        String confId;
        String subject;
        ConfMediaType mediaType;
        long startTime;
        long endTime;
        String hostPwd;
        String guestPwd;
        boolean guestWithoutPwd;
        ConfAllowJoinUserType allowJoinUser;
        String random;
        String schedUserName;
        String schedUserAccount;
        String vmrId;
        String accessNumber;
        String imGroupId;
        boolean online;
        List<AttendeeBaseInfo> attendees = new ArrayList<>();
        final Set<String> participants = new HashSet<>();
    }

    static final class Call {
        String callId;
        CallType callType;
        String peerName;
        String peerNumber;
        long startTime;
        boolean connected;
    }

    boolean isSignedIn() {
        return self != null;
    }

    String randomDigits(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(DIGITS.charAt(i == 0 ? 1 + random.nextInt(9) : random.nextInt(10)));
        }
        return sb.toString();
    }

    String randomLetters(int length) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(LETTERS.charAt(random.nextInt(LETTERS.length())));
        }
        return sb.toString();
    }

    String newConfId() {
        String id;
        do {
            id = randomDigits(9);
        } while (conferences.containsKey(id) || isVmrConfId(id));
        return id;
    }

    private boolean isVmrConfId(String id) {
        for (User user : users.values()) {
            if (user.personalVmr != null && id.equals(user.personalVmr.getVmrConfId())) {
                return true;
            }
        }
        for (VmrInfo vmr : cloudVmrs.values()) {
            if (id.equals(vmr.getVmrConfId())) {
                return true;
            }
        }
        return false;
    }

    String newImGroupId() {
        return String.valueOf(++imGroupSeq);
    }

    User newUser(String account, String name, String thirdUserId) {
        User user = new User();
        userSeq++;
        user.uuid = java.util.UUID.nameUUIDFromBytes(account.getBytes(java.nio.charset.StandardCharsets.UTF_8)).toString();
        user.account = account;
        user.name = name;
        user.thirdUserId = thirdUserId;
        user.number = String.valueOf(88000000 + userSeq);
        user.email = account.contains("@") ? account : account + "@localhost";
        user.mobile = String.format(java.util.Locale.ENGLISH, "1380000%04d", userSeq);
        user.corpId = corpConfig.getCorpId();
        user.personalVmr = new VmrInfo().setVmrId("vmr-" + user.number).setVmrConfId(newConfId())
                .setVmrName(name + "'s meeting room").setHostPwd(randomDigits(6)).setGuestPwd(randomDigits(6))
                .setIsPersonal(true);
        users.put(account, user);
        HCLog.i(TAG, "new user in directory, number " + user.number);
        return user;
    }

    User findUserByNumber(String number) {
        for (User user : users.values()) {
            if (user.number.equals(number) || user.account.equals(number)
                    || (user.thirdUserId != null && user.thirdUserId.equals(number))) {
                return user;
            }
        }
        return null;
    }

    VmrInfo findOwnVmr(String vmrId) {
        if (self == null || vmrId == null) {
            return null;
        }
        if (self.personalVmr != null && vmrId.equals(self.personalVmr.getVmrId())) {
            return self.personalVmr;
        }
        VmrInfo cloud = cloudVmrs.get(vmrId);
        return cloud != null && self.account.equals(cloudVmrOwner.get(vmrId)) ? cloud : null;
    }

    final Map<String, String> cloudVmrOwner = new HashMap<>();

    boolean canSee(Conference conf) {
        if (self == null) {
            return false;
        }
        if (self.account.equals(conf.schedUserAccount)) {
            return true;
        }
        for (AttendeeBaseInfo attendee : conf.attendees) {
            if (self.number.equals(attendee.getNumber()) || self.account.equals(attendee.getAccountId())
                    || (self.thirdUserId != null && self.thirdUserId.equals(attendee.getThirdAccount()))) {
                return true;
            }
        }
        return false;
    }

    ConfDetail toDetail(Conference conf) {
        return new ConfDetail().setConfId(conf.confId).setSubject(conf.subject).setConfMediaType(conf.mediaType)
                .setStartTime(conf.startTime).setEndTime(conf.endTime).setHostPwd(conf.hostPwd)
                .setGuestPwd(conf.guestPwd).setAccessNumber(conf.accessNumber).setGuestJoinUri(guestJoinUri(conf))
                .setRandom(conf.random).setSchedUserName(conf.schedUserName)
                .setVmrId(conf.vmrId)
                .setVmrConfId(conf.vmrId == null ? null : conf.confId)
                .setIsGuestJoinConfWithoutPwd(conf.guestWithoutPwd).setIsOnline(conf.online)
                .setConfAllowJoinUser(conf.allowJoinUser).setAttendees(new ArrayList<>(conf.attendees));
    }

    String guestJoinUri(Conference conf) {
        String host = serverInfo == null || serverInfo.getServerAddr() == null ? "" : serverInfo.getServerAddr();
        return "https://" + host + ":" + (serverInfo == null ? 443 : serverInfo.getServerPort()) + "/#/j/"
                + conf.confId + "/" + conf.random;
    }

    MeetingInfo meetingInfo() {
        Conference conf = currentConf;
        if (conf == null) {
            return null;
        }
        return new MeetingInfo().setConfId(conf.confId).setConfSubject(conf.subject).setMediaType(conf.mediaType)
                .setImGroupId(conf.imGroupId).setSelfRole(selfRole);
    }

    ConfListInfo confList() {
        List<ConfDetail> list = new ArrayList<>();
        synchronized (this) {
            for (Conference conf : conferences.values()) {
                if (canSee(conf)) {
                    list.add(toDetail(conf));
                }
            }
        }
        list.sort((a, b) -> Long.compare(a.getStartTime(), b.getStartTime()));
        return new ConfListInfo(list);
    }

    String participantKey() {
        return self != null ? self.account : "anonymous";
    }

    void enterConf(Conference conf, ConfRole role) {
        conf.online = true;
        conf.participants.add(participantKey());
        currentConf = conf;
        selfRole = role;
        HCLog.i(TAG, "in conference " + conf.confId + " as " + role);
    }

    void fireMeetingInfoChanged() {
        MeetingInfo info = meetingInfo();
        for (ConfStateNotifyCallback callback : confStateCallbacks) {
            callback.onMeetingInfoChanged(info);
        }
    }

    void fireConfListChanged() {
        ConfListInfo list = confList();
        for (ConfMgrNotifyCallback callback : confMgrCallbacks) {
            callback.onConfListChanged(list);
        }
    }

    void removeConference(Conference conf, SDKERR reason) {
        boolean wasCurrent;
        synchronized (this) {
            conferences.remove(conf.confId);
            conf.online = false;
            conf.participants.clear();
            wasCurrent = currentConf == conf;
            if (wasCurrent) {
                currentConf = null;
                selfRole = null;
                isSharing = false;
            }
        }
        if (wasCurrent) {
            ConfEndInfo endInfo = new ConfEndInfo().setConfId(conf.confId).setConfSubject(conf.subject);
            for (ConfMgrNotifyCallback callback : confMgrCallbacks) {
                callback.onConfEndedNotify(reason, reason.getDescription(), endInfo);
            }
        }
        fireConfListChanged();
    }

    CorpConfigParam corpConfigCopy() {
        CorpConfigParam corp = corpConfig;
        return new CorpConfigParam().setCorpId(corp.getCorpId()).setHasRecordPerm(corp.getHasRecordPerm())
                .setIsSMSEnable(corp.getIsSMSEnable()).setEnableAiConfRecord(corp.getEnableAiConfRecord())
                .setPstnNumber(corp.getPstnNumber());
    }

    void endSession() {
        synchronized (this) {
            self = null;
            tokenValid = false;
        }
    }
}
