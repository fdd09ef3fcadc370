// Stand-in for the biz layer's login API: signs in and out with the engine and keeps the login caches and SIP event in step.
package com.huawei.hwmbiz.login.api;

import com.huawei.hwmbiz.eventbus.SipState;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.callback.simple.LoginNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.KickoutReason;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

import org.greenrobot.eventbus.EventBus;

public class LoginApiV2 {
    private static final String TAG = "LoginApiV2";

    private final LoginNotifyCallback notifyCallback = new LoginNotifyCallback() {
        @Override
        public void onSipStateChanged(boolean registered) {
            HCLog.i(TAG, "sip registered: " + registered);
            EventBus.getDefault().postSticky(new SipState(registered));
        }

        @Override
        public void onKickoutNotify(KickoutReason reason, String reasonDesc) {
            LoginStatusCache.setLogin(false);
        }

        @Override
        public void onLoginErrorNotify(SDKERR result, String description) {
            if (result == SDKERR.SDKERR_LOGIN_ACCOUNT_LOCKED || result == SDKERR.SDKERR_LOGIN_ACCOUNT_OR_PASSWORD_ERROR) {
                LoginStatusCache.setLogin(false);
            }
        }
    };

    public void init() {
        NativeSDK.getLoginApi().addLoginNotifyCallback(notifyCallback);
        if (NativeSDK.getLoginApi().getSelfInfo() == null) {
            LoginStatusCache.setLogin(false);
        }
    }

    public void login(AccountAuthInfo authInfo, SdkCallback<LoginPrivateResultInfo> callback) {
        init();
        Object accountInfo = authInfo == null ? null : new AccountAuthInfo().setAccount(authInfo.getAccount());
        NativeSDK.getLoginApi().login(authInfo, wrap(accountInfo, callback));
    }

    public void login(AppIdAuthInfo authInfo, SdkCallback<LoginPrivateResultInfo> callback) {
        init();
        NativeSDK.getLoginApi().login(authInfo, wrap(authInfo, callback));
    }

    private SdkCallback<LoginPrivateResultInfo> wrap(Object accountInfo, SdkCallback<LoginPrivateResultInfo> callback) {
        return new SdkCallback<LoginPrivateResultInfo>() {
            @Override
            public void onSuccess(LoginPrivateResultInfo result) {
                LoginStatusCache.setLoginAccountInfo(accountInfo);
                LoginStatusCache.setLogin(true);
                HCLog.i(TAG, "login success");
                if (callback != null) {
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                LoginStatusCache.setLogin(false);
                HCLog.i(TAG, "login failed: " + error);
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        };
    }

    public void logout(SdkCallback<Void> callback) {
        NativeSDK.getLoginApi().logout(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                clearLoginState();
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onFailed(SDKERR error) {
                clearLoginState();
                if (callback != null) {
                    callback.onFailed(error);
                }
            }
        });
    }

    private void clearLoginState() {
        LoginStatusCache.setLogin(false);
        LoginStatusCache.setLoginAccountInfo(null);
        LoginInfoCache.getInstance(null).setDisplayName(null);
        EventBus.getDefault().postSticky(new SipState(false));
        HCLog.i(TAG, "logged out");
    }

    public void refreshToken() {
        NativeSDK.getLoginApi().refreshToken(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                HCLog.i(TAG, "token refreshed");
            }

            @Override
            public void onFailed(SDKERR error) {
                HCLog.w(TAG, "refresh token failed: " + error);
            }
        });
    }
}
