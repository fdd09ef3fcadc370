// Stand-in for what only the meeting server starts (kick-out, lock, token expiry, config pushes): used by the example and tests in the server's place.
package com.huawei.hwmsdk;

import android.text.TextUtils;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.LoginNotifyCallback;
import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.enums.PushUserMessageType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.ConfDetail;
import com.huawei.hwmsdk.model.result.VmrInfo;

public final class ServiceAdmin {
    private static final String TAG = "ServiceAdmin";

    private static final MeetingService SERVICE = MeetingService.getInstance();

    private ServiceAdmin() {
    }

    public static boolean kickOut() {
        if (!endSessionOf(null)) {
            return false;
        }
        HCLog.i(TAG, "kick out the signed-in user");
        for (LoginNotifyCallback callback : SERVICE.loginCallbacks) {
            callback.onKickoutNotify(KickoutReason.KICKOUT_BY_OTHER_DEVICE, "signed in on another device");
        }
        fireSipDown();
        return true;
    }

    public static void lockAccount(String account) {
        synchronized (SERVICE) {
            SERVICE.lockedAccounts.add(account);
        }
        if (endSessionOf(account)) {
            fireLoginError(SDKERR.SDKERR_LOGIN_ACCOUNT_LOCKED);
        }
    }

    public static void unlockAccount(String account) {
        synchronized (SERVICE) {
            SERVICE.lockedAccounts.remove(account);
        }
    }

    public static void changePassword(String account, String newPassword) {
        synchronized (SERVICE) {
            SERVICE.passwords.put(account, newPassword);
        }
        if (endSessionOf(account)) {
            fireLoginError(SDKERR.SDKERR_LOGIN_ACCOUNT_OR_PASSWORD_ERROR);
        }
    }

    public static boolean expireToken() {
        synchronized (SERVICE) {
            if (SERVICE.self == null) {
                return false;
            }
            SERVICE.tokenValid = false;
        }
        HCLog.i(TAG, "token expired");
        for (LoginNotifyCallback callback : SERVICE.loginCallbacks) {
            callback.onLoginErrorNotify(SDKERR.SDKERR_LOGIN_TOKEN_INVALID, SDKERR.SDKERR_LOGIN_TOKEN_INVALID.getDescription());
        }
        return true;
    }

    public static void changeCorpConfig(CorpConfigParam corpConfig) {
        CorpConfigParam copy;
        synchronized (SERVICE) {
            CorpConfigParam old = SERVICE.corpConfig;
            SERVICE.corpConfig = new CorpConfigParam()
                    .setCorpId(TextUtils.isEmpty(corpConfig.getCorpId()) ? old.getCorpId() : corpConfig.getCorpId())
                    .setHasRecordPerm(corpConfig.getHasRecordPerm()).setIsSMSEnable(corpConfig.getIsSMSEnable())
                    .setEnableAiConfRecord(corpConfig.getEnableAiConfRecord())
                    .setPstnNumber(corpConfig.getPstnNumber() == null ? "" : corpConfig.getPstnNumber());
            copy = SERVICE.corpConfigCopy();
        }
        HCLog.i(TAG, "corp config changed");
        for (LoginNotifyCallback callback : SERVICE.loginCallbacks) {
            callback.onCorpConfigInfoChanged(copy);
        }
    }

    public static void changeConfig(String json) {
        SERVICE.configJson = json;
        HCLog.i(TAG, "config changed");
        for (LoginNotifyCallback callback : SERVICE.loginCallbacks) {
            callback.onConfigInfoChanged(json);
        }
    }

    public static boolean pushUserMessage(PushUserMessageType type) {
        synchronized (SERVICE) {
            MeetingService.User self = SERVICE.self;
            if (self == null) {
                return false;
            }
            if (type == PushUserMessageType.USER_DELETE) {
                SERVICE.users.remove(self.account);
                SERVICE.passwords.remove(self.account);
            } else if (type == PushUserMessageType.USER_LEAVE_THE_CORP) {
                self.corpId = null;
            } else if (type == PushUserMessageType.USER_JOIN_THE_CORP) {
                self.corpId = SERVICE.corpConfig.getCorpId();
            }
        }
        HCLog.i(TAG, "push user message " + type);
        for (LoginNotifyCallback callback : SERVICE.loginCallbacks) {
            callback.onPushUserMessageNotify(SDKERR.SDKERR_SUCCESS, type);
        }
        return true;
    }

    public static void setConfServerType(LoginConfServerType type) {
        SERVICE.confServerType = type;
    }

    public static VmrInfo assignCloudVmr(String account, String vmrName) {
        synchronized (SERVICE) {
            VmrInfo vmr = new VmrInfo().setVmrId("cloud-" + SERVICE.randomDigits(8)).setVmrConfId(SERVICE.newConfId())
                    .setVmrName(vmrName).setHostPwd(SERVICE.randomDigits(6)).setGuestPwd(SERVICE.randomDigits(6))
                    .setIsPersonal(false);
            SERVICE.cloudVmrs.put(vmr.getVmrId(), vmr);
            SERVICE.cloudVmrOwner.put(vmr.getVmrId(), account);
            return vmr;
        }
    }

    public static ConfDetail getConference(String confId) {
        synchronized (SERVICE) {
            MeetingService.Conference conf = SERVICE.conferences.get(confId);
            return conf == null ? null : SERVICE.toDetail(conf);
        }
    }

    public static boolean endConference(String confId) {
        MeetingService.Conference conf;
        synchronized (SERVICE) {
            conf = SERVICE.conferences.get(confId);
        }
        if (conf == null) {
            return false;
        }
        SERVICE.removeConference(conf, SDKERR.SDKERR_CONF_ENDED_BY_HOST);
        return true;
    }

    public static boolean hangUpCall() {
        CallApi callApi = NativeSDK.getCallApi();
        com.huawei.hwmsdk.model.result.CallRecordInfo record = callApi.finishCall(SDKERR.SDKERR_CALL_HANGUP);
        if (record == null) {
            return false;
        }
        callApi.notifyEnded(record);
        return true;
    }

    private static boolean endSessionOf(String account) {
        synchronized (SERVICE) {
            if (SERVICE.self == null || account != null && !account.equals(SERVICE.self.account)) {
                return false;
            }
            SERVICE.endSession();
            return true;
        }
    }

    private static void fireLoginError(SDKERR error) {
        HCLog.i(TAG, "login error pushed: " + error);
        for (LoginNotifyCallback callback : SERVICE.loginCallbacks) {
            callback.onLoginErrorNotify(error, error.getDescription());
        }
        fireSipDown();
    }

    private static void fireSipDown() {
        for (LoginNotifyCallback callback : SERVICE.loginCallbacks) {
            callback.onSipStateChanged(false);
        }
    }
}
