// Stand-in for the meeting engine's conference manager API (the native SDK is not available here).
package com.huawei.hwmsdk;

import android.text.TextUtils;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.ConfMgrNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.common.SdkCallbackWithErrorData;
import com.huawei.hwmsdk.common.SdkCallbackWithTwoSuccessData;
import com.huawei.hwmsdk.enums.ConfAllowJoinUserType;
import com.huawei.hwmsdk.enums.ConfMediaType;
import com.huawei.hwmsdk.enums.ConfRole;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VmrIdType;
import com.huawei.hwmsdk.model.param.AnonymousJoinConfParam;
import com.huawei.hwmsdk.model.param.BookConfParam;
import com.huawei.hwmsdk.model.param.BookVmrConfParam;
import com.huawei.hwmsdk.model.param.CancelConfParam;
import com.huawei.hwmsdk.model.param.ConfCommonParam;
import com.huawei.hwmsdk.model.param.ConfJoinByLinkParam;
import com.huawei.hwmsdk.model.param.CreateConfParam;
import com.huawei.hwmsdk.model.param.CreateVmrConfParam;
import com.huawei.hwmsdk.model.param.JoinConfByIdParam;
import com.huawei.hwmsdk.model.param.ModifyConfParam;
import com.huawei.hwmsdk.model.param.ModifyVmrConfParam;
import com.huawei.hwmsdk.model.param.ModifyVmrParam;
import com.huawei.hwmsdk.model.param.VmrParam;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.CreateConfResult;
import com.huawei.hwmsdk.model.result.CreateVmrConfResult;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;
import com.huawei.hwmsdk.model.result.JoinConfResultInfo;
import com.huawei.hwmsdk.model.result.VmrInfo;
import com.huawei.hwmsdk.model.result.VmrInfoList;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ConfMgrApi {
    private static final String TAG = "ConfMgrApi";

    private static final long MINUTE_MS = 60000L;

    private static final int DEFAULT_CONF_LEN_MINUTES = 60;

    private final MeetingService service = MeetingService.getInstance();

    ConfMgrApi() {
    }

    public boolean isInConf() {
        return service.currentConf != null;
    }

    public void addConfMgrNotifyCallback(ConfMgrNotifyCallback callback) {
        NativeSDK.register(service.confMgrCallbacks, callback, "ConfMgrNotifyCallback");
    }

    private SDKERR checkSession() {
        if (!service.isSignedIn()) {
            return SDKERR.SDKERR_NOT_LOGIN;
        }
        return service.tokenValid ? null : SDKERR.CMS_USER_TOKEN_AUTH_FAILED;
    }

    private SDKERR checkFree() {
        if (service.currentCall != null || service.currentConf != null) {
            return SDKERR.SDKERR_IN_CONF_OR_CALL;
        }
        return null;
    }

    private MeetingService.Conference newConference(String confId, ConfCommonParam common, long startTime, int lenMinutes,
            VmrInfo vmr) {
        MeetingService.Conference conf = new MeetingService.Conference();
        MeetingService.User self = service.self;
        conf.confId = confId;
        conf.subject = TextUtils.isEmpty(common.getSubject()) ? self.name + "'s meeting" : common.getSubject();
        conf.mediaType = common.getConfMediaType() == null ? ConfMediaType.CONF_MEDIA_AUDIO : common.getConfMediaType();
        conf.allowJoinUser = common.getConfAllowJoinUser() == null
                ? ConfAllowJoinUserType.CONF_ALLOW_JOIN_ANYONE : common.getConfAllowJoinUser();
        conf.startTime = startTime;
        conf.endTime = startTime + (lenMinutes <= 0 ? DEFAULT_CONF_LEN_MINUTES : lenMinutes) * MINUTE_MS;
        conf.guestWithoutPwd = common.getIsGuestJoinConfWithoutPwd();
        conf.hostPwd = vmr != null ? vmr.getHostPwd() : service.randomDigits(6);
        conf.guestPwd = conf.guestWithoutPwd ? null : vmr != null ? vmr.getGuestPwd() : service.randomDigits(6);
        conf.random = service.randomLetters(16);
        conf.schedUserName = self.name;
        conf.schedUserAccount = self.account;
        conf.vmrId = vmr == null ? null : vmr.getVmrId();
        conf.accessNumber = service.corpConfig.getPstnNumber();
        conf.imGroupId = service.newImGroupId();
        if (common.getAttendees() != null) {
            conf.attendees.addAll(common.getAttendees());
        }
        service.conferences.put(confId, conf);
        return conf;
    }

    private CreateConfResult toCreateResult(MeetingService.Conference conf) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH);
        return new CreateConfResult().setConfId(conf.confId).setConfSubject(conf.subject)
                .setConfMediaType(conf.mediaType).setHostPwd(conf.hostPwd).setGuestPwd(conf.guestPwd)
                .setAccessNumber(conf.accessNumber).setGuestJoinUri(service.guestJoinUri(conf))
                .setStartTime(format.format(new Date(conf.startTime))).setEndTime(format.format(new Date(conf.endTime)))
                .setSchedUserName(conf.schedUserName);
    }

    public void createConf(CreateConfParam param, SdkCallback<CreateConfResult> callback) {
        CreateConfResult result;
        synchronized (service) {
            SDKERR error = checkSession();
            error = error != null ? error : checkFree();
            if (error == null && (param == null || param.getConfCommonParam() == null)) {
                error = SDKERR.SDKERR_INVALID_PARAM;
            }
            if (error != null) {
                LoginApi.fail(callback, error);
                return;
            }
            MeetingService.Conference conf = newConference(service.newConfId(), param.getConfCommonParam(),
                    System.currentTimeMillis(), 0, null);
            service.enterConf(conf, ConfRole.ROLE_HOST);
            result = toCreateResult(conf);
        }
        HCLog.i(TAG, "created conference " + result.getConfId());
        NativeSDK.getDeviceMgrApi().openCamera(param.getDevice() != null && param.getDevice().getIsCamOn());
        if (callback != null) {
            callback.onSuccess(result);
        }
        service.fireMeetingInfoChanged();
        service.fireConfListChanged();
    }

    public void createVmrConf(CreateVmrConfParam param, SdkCallback<CreateVmrConfResult> callback) {
        CreateVmrConfResult result;
        synchronized (service) {
            SDKERR error = checkSession();
            error = error != null ? error : checkFree();
            CreateConfParam create = param == null ? null : param.getCreateConfParam();
            VmrInfo vmr = param == null ? null : findVmr(param.getVmrParam());
            if (error == null && (create == null || create.getConfCommonParam() == null || vmr == null)) {
                error = SDKERR.SDKERR_INVALID_PARAM;
            }
            MeetingService.Conference conf = error == null ? service.conferences.get(vmr.getVmrConfId()) : null;
            if (error == null && conf != null && conf.online) {
                error = SDKERR.CMS_VMR_IN_USE;
            }
            if (error != null) {
                LoginApi.fail(callback, error);
                return;
            }
            if (conf == null) {
                conf = newConference(vmr.getVmrConfId(), create.getConfCommonParam(), System.currentTimeMillis(), 0, vmr);
            }
            service.enterConf(conf, ConfRole.ROLE_HOST);
            result = new CreateVmrConfResult().setCreateConfResult(toCreateResult(conf)).setVmrConfId(conf.confId);
        }
        HCLog.i(TAG, "created VMR conference " + result.getVmrConfId());
        CreateConfParam create = param.getCreateConfParam();
        NativeSDK.getDeviceMgrApi().openCamera(create.getDevice() != null && create.getDevice().getIsCamOn());
        if (callback != null) {
            callback.onSuccess(result);
        }
        service.fireMeetingInfoChanged();
        service.fireConfListChanged();
    }

    private VmrInfo findVmr(VmrParam vmrParam) {
        if (service.self == null) {
            return null;
        }
        if (vmrParam == null || TextUtils.isEmpty(vmrParam.getVmrId())) {
            return service.self.personalVmr;
        }
        return service.findOwnVmr(vmrParam.getVmrId());
    }

    private static long startOf(BookConfParam param) {
        return param.getStartTime() <= 0 ? System.currentTimeMillis() : param.getStartTime();
    }

    public void bookConf(BookConfParam param, SdkCallback<String> callback) {
        String confId;
        synchronized (service) {
            SDKERR error = checkSession();
            if (error == null && (param == null || param.getConfCommonParam() == null)) {
                error = SDKERR.SDKERR_INVALID_PARAM;
            }
            if (error != null) {
                LoginApi.fail(callback, error);
                return;
            }
            confId = newConference(service.newConfId(), param.getConfCommonParam(), startOf(param), param.getConfLen(),
                    null).confId;
        }
        HCLog.i(TAG, "booked conference " + confId);
        if (callback != null) {
            callback.onSuccess(confId);
        }
        service.fireConfListChanged();
    }

    public void bookVmrConf(BookVmrConfParam param, SdkCallback<String> callback) {
        String confId;
        synchronized (service) {
            SDKERR error = checkSession();
            BookConfParam book = param == null ? null : param.getBookConfParam();
            VmrInfo vmr = param == null ? null : findVmr(param.getVmrParam());
            if (error == null && (book == null || book.getConfCommonParam() == null || vmr == null)) {
                error = SDKERR.SDKERR_INVALID_PARAM;
            }
            boolean randomId = error == null && param.getVmrParam() != null
                    && param.getVmrParam().getVmrIdType() == VmrIdType.RANDOM_ID;
            if (error == null && !randomId && service.conferences.containsKey(vmr.getVmrConfId())) {
                error = SDKERR.CMS_VMR_IN_USE;
            }
            if (error != null) {
                LoginApi.fail(callback, error);
                return;
            }
            MeetingService.Conference conf = newConference(randomId ? service.newConfId() : vmr.getVmrConfId(),
                    book.getConfCommonParam(), startOf(book), book.getConfLen(), randomId ? null : vmr);
            conf.vmrId = vmr.getVmrId();
            confId = conf.confId;
        }
        HCLog.i(TAG, "booked VMR conference " + confId);
        if (callback != null) {
            callback.onSuccess(confId);
        }
        service.fireConfListChanged();
    }

    public void cancelConf(CancelConfParam param, SdkCallback<Void> callback) {
        MeetingService.Conference conf;
        synchronized (service) {
            SDKERR error = checkSession();
            conf = param == null ? null : service.conferences.get(param.getConfId());
            if (error == null && conf == null) {
                error = SDKERR.CMS_CONF_DATA_NOT_FOUND;
            }
            if (error == null && (!service.self.account.equals(conf.schedUserAccount)
                    || conf.online && !param.getIsForceCancel())) {
                error = SDKERR.SDKERR_NO_PERMISSION;
            }
            if (error != null) {
                LoginApi.fail(callback, error);
                return;
            }
        }
        HCLog.i(TAG, "canceled conference " + conf.confId);
        if (callback != null) {
            callback.onSuccess(null);
        }
        service.removeConference(conf, SDKERR.SDKERR_CONF_CANCELED);
    }

    public void modifyConf(ModifyConfParam param, SdkCallback<Void> callback) {
        modify(param, null, callback);
    }

    public void modifyVmrConf(ModifyVmrConfParam param, SdkCallback<Void> callback) {
        modify(param == null ? null : param.getModifyConfParam(), param == null ? null : param.getVmrParam(), callback);
    }

    private void modify(ModifyConfParam param, VmrParam vmrParam, SdkCallback<Void> callback) {
        boolean current;
        synchronized (service) {
            SDKERR error = checkSession();
            MeetingService.Conference conf = param == null ? null : service.conferences.get(param.getConfId());
            if (error == null && conf == null) {
                error = SDKERR.CMS_CONF_DATA_NOT_FOUND;
            }
            if (error == null && !service.self.account.equals(conf.schedUserAccount)) {
                error = SDKERR.SDKERR_NO_PERMISSION;
            }
            if (error == null && vmrParam != null && !TextUtils.isEmpty(vmrParam.getVmrId())
                    && !vmrParam.getVmrId().equals(conf.vmrId)) {
                error = SDKERR.SDKERR_INVALID_PARAM;
            }
            if (error != null) {
                LoginApi.fail(callback, error);
                return;
            }
            if (!TextUtils.isEmpty(param.getSubject())) {
                conf.subject = param.getSubject();
            }
            if (param.getConfMediaType() != null) {
                conf.mediaType = param.getConfMediaType();
            }
            long length = conf.endTime - conf.startTime;
            if (param.getStartTime() > 0) {
                conf.startTime = param.getStartTime();
            }
            conf.endTime = conf.startTime + (param.getConfLen() > 0 ? param.getConfLen() * MINUTE_MS : length);
            if (param.getAttendees() != null) {
                conf.attendees = new ArrayList<>(param.getAttendees());
            }
            if (param.getIsGuestJoinConfWithoutPwd() != null) {
                conf.guestWithoutPwd = param.getIsGuestJoinConfWithoutPwd();
                if (conf.guestWithoutPwd) {
                    conf.guestPwd = null;
                } else if (conf.guestPwd == null) {
                    conf.guestPwd = service.randomDigits(6);
                }
            }
            current = conf == service.currentConf;
            HCLog.i(TAG, "modified conference " + conf.confId);
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
        if (current) {
            service.fireMeetingInfoChanged();
        }
        service.fireConfListChanged();
    }

    public void queryConfInfo(String confId, SdkCallback<ConfDetail> callback) {
        ConfDetail detail;
        synchronized (service) {
            SDKERR error = checkSession();
            MeetingService.Conference conf = confId == null ? null : service.conferences.get(confId);
            if (error == null && (conf == null || !service.canSee(conf))) {
                error = SDKERR.CMS_CONF_DATA_NOT_FOUND;
            }
            if (error != null) {
                LoginApi.fail(callback, error);
                return;
            }
            detail = service.toDetail(conf);
        }
        if (callback != null) {
            callback.onSuccess(detail);
        }
    }

    public ConfListInfo getConfListInfo() {
        return service.confList();
    }

    private static VmrInfo copy(VmrInfo vmr) {
        return new VmrInfo().setVmrId(vmr.getVmrId()).setVmrConfId(vmr.getVmrConfId()).setVmrName(vmr.getVmrName())
                .setHostPwd(vmr.getHostPwd()).setGuestPwd(vmr.getGuestPwd()).setIsPersonal(vmr.getIsPersonal());
    }

    public void queryVmrInfo(SdkCallbackWithTwoSuccessData<VmrInfo, VmrInfoList> callback) {
        VmrInfo personal;
        List<VmrInfo> cloud = new ArrayList<>();
        synchronized (service) {
            SDKERR error = checkSession();
            if (error != null) {
                if (callback != null) {
                    callback.onFailed(error);
                }
                return;
            }
            personal = copy(service.self.personalVmr);
            for (VmrInfo vmr : service.cloudVmrs.values()) {
                if (service.self.account.equals(service.cloudVmrOwner.get(vmr.getVmrId()))) {
                    cloud.add(copy(vmr));
                }
            }
        }
        if (callback != null) {
            callback.onSuccess(personal, new VmrInfoList().setVmrInfos(cloud));
        }
    }

    public void modifyVmrInfo(ModifyVmrParam param, SdkCallback<Void> callback) {
        synchronized (service) {
            SDKERR error = checkSession();
            VmrInfo vmr = null;
            if (error == null) {
                vmr = param == null ? null : TextUtils.isEmpty(param.getVmrId()) ? service.self.personalVmr
                        : service.findOwnVmr(param.getVmrId());
                error = vmr == null ? SDKERR.SDKERR_INVALID_PARAM : null;
            }
            if (error != null) {
                LoginApi.fail(callback, error);
                return;
            }
            if (!TextUtils.isEmpty(param.getVmrName())) {
                vmr.setVmrName(param.getVmrName());
            }
            if (!TextUtils.isEmpty(param.getHostPwd())) {
                vmr.setHostPwd(param.getHostPwd());
            }
            if (!TextUtils.isEmpty(param.getGuestPwd())) {
                vmr.setGuestPwd(param.getGuestPwd());
            }
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void joinConfById(JoinConfByIdParam param,
            SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        String confId = param == null ? null : param.getConfId();
        SDKERR error = service.isSignedIn() ? null : SDKERR.SDKERR_NOT_LOGIN;
        join(error, confId, confId == null ? null : service.conferences.get(confId),
                param == null ? null : param.getConfPassword(), false, false, param != null && param.getIsCamOn(), callback);
    }

    public void joinConfAnonymously(AnonymousJoinConfParam param,
            SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        String confId = param == null ? null : param.getConfId();
        SDKERR error = param == null || TextUtils.isEmpty(param.getNickname()) ? SDKERR.SDKERR_INVALID_PARAM : null;
        join(error, confId, confId == null ? null : service.conferences.get(confId),
                param == null ? null : param.getConfPassword(), true, false, param != null && param.getIsCamOn(), callback);
    }

    public void joinConfByLink(ConfJoinByLinkParam param,
            SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        MeetingService.Conference conf = null;
        SDKERR error = null;
        if (param == null || TextUtils.isEmpty(param.getRandom()) || TextUtils.isEmpty(param.getConfServerUrl())) {
            error = SDKERR.SDKERR_INVALID_PARAM;
        } else if (!param.getConfServerUrl().equals(param.getServerUrl() + ":" + param.getServerPort())) {
            error = SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED;
        } else {
            synchronized (service) {
                for (MeetingService.Conference item : service.conferences.values()) {
                    if (param.getRandom().equals(item.random) && (TextUtils.isEmpty(param.getConfIdPrefix())
                            || item.confId.startsWith(param.getConfIdPrefix()))) {
                        conf = item;
                    }
                }
            }
        }
        join(error, conf == null ? null : conf.confId, conf, null, !service.isSignedIn(), true,
                param != null && param.getIsCamOn(), callback);
    }

    private void join(SDKERR preError, String confId, MeetingService.Conference conf, String password, boolean anonymous,
            boolean byLink, boolean camOn, SdkCallbackWithErrorData<JoinConfResultInfo, JoinConfFailedInfo> callback) {
        SDKERR error = preError;
        JoinConfResultInfo result = null;
        String failedConfId = confId;
        synchronized (service) {
            if (error == null && service.currentConf != null) {
                error = SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL;
                failedConfId = service.currentConf.confId;
            } else if (error == null && service.currentCall != null) {
                error = SDKERR.SDKERR_IN_CONF_OR_CALL;
            } else if (error == null && conf == null) {
                error = SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED;
            }
            if (error == null) {
                boolean scheduler = !anonymous && service.self.account.equals(conf.schedUserAccount);
                ConfRole role = null;
                if (!TextUtils.isEmpty(password)) {
                    role = password.equals(conf.hostPwd) ? ConfRole.ROLE_HOST
                            : password.equals(conf.guestPwd) ? ConfRole.ROLE_ATTENDEE : null;
                    error = role == null ? SDKERR.CMS_CONF_NOT_FOUND_OR_AUTH_FAILED : null;
                } else if (scheduler) {
                    role = ConfRole.ROLE_HOST;
                } else if (byLink || conf.guestWithoutPwd || !anonymous && service.canSee(conf)) {
                    role = ConfRole.ROLE_ATTENDEE;
                } else {
                    error = SDKERR.CMS_CONF_AUTHEN_NEED_PASSWORD;
                }
                if (error == null && role != ConfRole.ROLE_HOST && !scheduler && !allowed(conf, anonymous)) {
                    error = SDKERR.SDKERR_NO_PERMISSION;
                }
                if (error == null) {
                    service.enterConf(conf, scheduler ? ConfRole.ROLE_HOST : role);
                    result = new JoinConfResultInfo().setConfId(conf.confId).setConfSubject(conf.subject)
                            .setRole(service.selfRole);
                }
            }
        }
        if (error != null) {
            HCLog.w(TAG, "join failed: " + error);
            if (callback != null) {
                callback.onFailed(error, new JoinConfFailedInfo().setConfId(failedConfId));
            }
            return;
        }
        HCLog.i(TAG, "joined conference " + result.getConfId() + " as " + result.getRole());
        NativeSDK.getDeviceMgrApi().openCamera(camOn);
        if (callback != null) {
            callback.onSuccess(result);
        }
        service.fireMeetingInfoChanged();
    }

    private boolean allowed(MeetingService.Conference conf, boolean anonymous) {
        switch (conf.allowJoinUser) {
            case CONF_ALLOW_JOIN_ANYONE:
                return true;
            case CONF_ALLOW_JOIN_INVITED_USER:
                return !anonymous && service.canSee(conf);
            case CONF_ALLOW_JOIN_IN_COMPANY_USER:
                return !anonymous && service.self.corpId != null;
            default:
                return !anonymous;
        }
    }
}
