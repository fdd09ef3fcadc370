// Stand-in for the meeting engine's login API: a plain sign-in stand-in, no real sign-in service (the native SDK is not available here).
package com.huawei.hwmsdk;

import android.text.TextUtils;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.LoginNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

public class LoginApi {
    private static final String TAG = "LoginApi";

    private final MeetingService service = MeetingService.getInstance();

    LoginApi() {
    }

    public void login(AccountAuthInfo authInfo, SdkCallback<LoginPrivateResultInfo> callback) {
        if (authInfo == null || TextUtils.isEmpty(authInfo.getAccount()) || TextUtils.isEmpty(authInfo.getPassword())) {
            fail(callback, SDKERR.SDKERR_LOGIN_ACCOUNT_OR_PASSWORD_ERROR);
            return;
        }
        String account = authInfo.getAccount();
        String password;
        synchronized (service) {
            password = service.passwords.get(account);
        }
        if (password != null && !password.equals(authInfo.getPassword())) {
            fail(callback, SDKERR.SDKERR_LOGIN_ACCOUNT_OR_PASSWORD_ERROR);
            return;
        }
        signIn(account, account, null, callback);
    }

    public void login(AppIdAuthInfo authInfo, SdkCallback<LoginPrivateResultInfo> callback) {
        if (authInfo == null || TextUtils.isEmpty(authInfo.getThirdUserId())) {
            fail(callback, SDKERR.SDKERR_INVALID_PARAM);
            return;
        }
        String third = authInfo.getThirdUserId();
        String account = TextUtils.isEmpty(authInfo.getAppId()) ? third : authInfo.getAppId() + ":" + third;
        String name = TextUtils.isEmpty(authInfo.getUserName()) ? third : authInfo.getUserName();
        signIn(account, name, third, callback);
    }

    private void signIn(String account, String name, String thirdUserId, SdkCallback<LoginPrivateResultInfo> callback) {
        LoginPrivateResultInfo result;
        synchronized (service) {
            if (service.lockedAccounts.contains(account)) {
                result = null;
            } else {
                MeetingService.User user = service.users.get(account);
                if (user == null) {
                    user = service.newUser(account, name, thirdUserId);
                }
                service.self = user;
                service.tokenValid = true;
                result = resultOf(user);
            }
        }
        if (result == null) {
            HCLog.w(TAG, "login refused: account locked");
            fail(callback, SDKERR.SDKERR_LOGIN_ACCOUNT_LOCKED);
            return;
        }
        HCLog.i(TAG, "login success, number " + result.getNumber());
        if (callback != null) {
            callback.onSuccess(result);
        }
        for (LoginNotifyCallback notify : service.loginCallbacks) {
            notify.onSipStateChanged(true);
        }
    }

    static LoginPrivateResultInfo resultOf(MeetingService.User user) {
        return new LoginPrivateResultInfo().setUserUuid(user.uuid).setAccount(user.account).setDisplayName(user.name)
                .setNumber(user.number).setEmail(user.email).setMobile(user.mobile).setCorpId(user.corpId)
                .setThirdUserId(user.thirdUserId);
    }

    public void logout(SdkCallback<Void> callback) {
        boolean wasSignedIn = service.isSignedIn();
        service.endSession();
        HCLog.i(TAG, "logout, was signed in: " + wasSignedIn);
        if (wasSignedIn) {
            for (LoginNotifyCallback notify : service.loginCallbacks) {
                notify.onSipStateChanged(false);
            }
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void refreshToken(SdkCallback<Void> callback) {
        synchronized (service) {
            if (service.self != null) {
                service.tokenValid = true;
            }
        }
        if (service.isSignedIn()) {
            if (callback != null) {
                callback.onSuccess(null);
            }
        } else {
            fail(callback, SDKERR.SDKERR_NOT_LOGIN);
        }
    }

    public LoginPrivateResultInfo getSelfInfo() {
        synchronized (service) {
            return service.self == null ? null : resultOf(service.self);
        }
    }

    public java.util.List<LoginPrivateResultInfo> getDirectory() {
        synchronized (service) {
            java.util.List<LoginPrivateResultInfo> list = new java.util.ArrayList<>();
            for (MeetingService.User user : service.users.values()) {
                list.add(resultOf(user));
            }
            return list;
        }
    }

    public SDKERR setSelfAvatar(byte[] image) {
        synchronized (service) {
            if (service.self == null) {
                return SDKERR.SDKERR_NOT_LOGIN;
            }
            service.self.avatar = image;
        }
        HCLog.i(TAG, "avatar set, bytes " + image.length);
        return SDKERR.SDKERR_SUCCESS;
    }

    public LoginStateInfo getLoginStateInfo() {
        synchronized (service) {
            MeetingService.User self = service.self;
            if (self == null) {
                return null;
            }
            return new LoginStateInfo().setAccount(self.account)
                    .setConfServerType(service.confServerType);
        }
    }

    public CorpConfigParam getCorpConfigInfo() {
        synchronized (service) {
            if (service.self == null) {
                return null;
            }
            return service.corpConfigCopy();
        }
    }

    public String getConfigInfo() {
        return service.configJson;
    }

    public void switchToForeground() {
        service.foreground = true;
        HCLog.i(TAG, "switchToForeground");
    }

    public void switchToBackground() {
        service.foreground = false;
        HCLog.i(TAG, "switchToBackground");
    }

    public boolean isForeground() {
        return service.foreground;
    }

    public void addLoginNotifyCallback(LoginNotifyCallback callback) {
        NativeSDK.register(service.loginCallbacks, callback, "LoginNotifyCallback");
    }

    static <T> void fail(SdkCallback<T> callback, SDKERR error) {
        HCLog.w(TAG, "failed: " + error);
        if (callback != null) {
            callback.onFailed(error);
        }
    }
}
