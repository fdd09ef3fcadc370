/*
 * Logs a user in with account and password, and reports success only once the SIP call-signalling
 * state says calls are enabled. execute registers a sticky SipState subscriber, points the native
 * network layer at the configured server and TLS verification, then starts the password login. A
 * successful login arms a 10-second timer on the main-thread handler unless SIP was already
 * enabled. If a calls-enabled SipState arrives first, it cancels the timer and delivers the stored
 * LoginResult; if the timer fires first, a SIP timeout is reported and the session is logged out.
 * The invalid-password, login-failure, SIP-enabled and timeout paths each unregister the
 * subscriber and post the callback through the main-thread handler.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.cloudlink.openapi.api.param.LoginAuthType;
import com.huawei.cloudlink.openapi.api.param.LoginParam;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.eventbus.SipState;
import com.huawei.hwmbiz.exception.Error;
import com.huawei.hwmbiz.impl.Bookable;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.AccountAuthInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@OpenSdkClass(name = "LoginAction")
public class LoginAction implements Bookable {
    static final String TAG = "LoginAction";

    /**
     * Message what code for the SIP wait timer; it is sent with a delay after login succeeds and
     * removed when SIP becomes enabled or login fails.
     */
    private static final int Sip_TimeOut = 1001;

    /**
     * Upper bound checked before any login request, so a 33-character password is rejected
     * locally.
     */
    private static final int MAX_PWD_LENGTH = 32;

    private Application application;

    private LoginParam loginParam;

    private HwmCallback<LoginResult> callback;

    private Object sipStateSubscriber;

    /**
     * Set in the login success callback and handed to callback.onSuccess once SIP reports calls
     * enabled.
     */
    private LoginResult loginResult;

    /**
     * Written by the SIP subscriber on the main thread and read in the login success callback;
     * volatile makes that write visible whatever thread the callback runs on, and when it is
     * already true no timeout is scheduled.
     */
    private volatile boolean sipEnabled = false;

    /**
     * Bound to the main looper, so timeout handling and every callback posted through it run on
     * the main thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == Sip_TimeOut) {
                handleSipTimeout();
            }
            super.handleMessage(msg);
        }
    };

    LoginAction(Application application, LoginParam loginParam, HwmCallback<LoginResult> callback) {
        this.application = application;
        this.loginParam = loginParam;
        this.callback = callback;
        // A separate subscriber object can be registered and unregistered on its own, and it
        // writes this action's sipEnabled and handler through the outer instance.
        sipStateSubscriber = new SipStateSubscriber();
    }

    /**
     * EventBus invokes subscriber methods of public classes only, hence a public inner class.
     */
    public class SipStateSubscriber {
            /**
             * Sticky, so a SipState posted before registration is delivered as soon as execute
             * registers; states with calls disabled are ignored and leave the subscription in
             * place.
             */
            @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
            public void subscriberSipState(SipState sipState) {
                if (sipState.isCallEnable()) {
                    sipEnabled = true;
                    HCLog.i(TAG, "subscriberSipState onSuccess " + LoginAction.this.toString());
                    // Removing the pending message keeps handleSipTimeout from also reporting a
                    // failure after this success.
                    handler.removeMessages(Sip_TimeOut);
                    EventBus.getDefault().unregister(this);
                    handler.post(() -> callback.onSuccess(loginResult));
                }
            }
    }

    /**
     * Runs on the main thread when the delayed message fires; it reports the SIP timeout error,
     * stops listening for SIP state and logs out the session the login opened, ignoring the logout
     * result.
     */
    private void handleSipTimeout() {
        handler.post(() -> {
            handler.removeMessages(Sip_TimeOut);
            callback.onFailed(Error.Login_ERR_Sip_TimeOut.getCode(), Error.Login_ERR_Sip_TimeOut.getMessage());
        });
        EventBus.getDefault().unregister(sipStateSubscriber);
        HWMBizSdk.getLoginApiV2().logout(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
            }
        });
    }

    @SuppressLint("IfLackElseCheck")
    private void loginWithPassword() {
        // An empty password, or one longer than 32 characters, fails with code 2 without
        // contacting the server; the subscriber is unregistered because no SIP result will be
        // awaited.
        if (TextUtils.isEmpty(loginParam.getPassword()) || loginParam.getPassword().length() > MAX_PWD_LENGTH) {
            EventBus.getDefault().unregister(sipStateSubscriber);
            handler.post(() -> callback.onFailed(2, "密码不合法"));
        } else {
            AccountAuthInfo accountAuthInfo = new AccountAuthInfo();
            accountAuthInfo.setAccount(loginParam.getAccount());
            accountAuthInfo.setPassword(loginParam.getPassword());
            HWMBizSdk.getLoginApiV2().login(accountAuthInfo, new SdkCallback<LoginPrivateResultInfo>() {
                @Override
                public void onSuccess(LoginPrivateResultInfo loginInfo) {
                    loginResult = new LoginResult(loginInfo);
                    LoginInfoCache.getInstance(application).setDisplayName(loginParam.getAccount());
                    HCLog.i(TAG, "LoginApi login onSuccess " + LoginAction.this.hashCode());
                    if (!sipEnabled) {
                        // Ten-second window, counted from login success, for a calls-enabled
                        // SipState to arrive.
                        handler.sendEmptyMessageDelayed(Sip_TimeOut, 10000L);
                    }
                }

                @Override
                public void onFailed(SDKERR sdkerr) {
                    // Removes any pending timeout so only this failure reaches the callback.
                    handler.removeMessages(Sip_TimeOut);
                    EventBus.getDefault().unregister(sipStateSubscriber);
                    handler.post(() -> callback.onFailed(sdkerr.getValue(), sdkerr.getDescription()));
                }
            });
        }
    }

    public void execute() {
        // Registering before the login starts lets an already-posted sticky SipState set
        // sipEnabled before login completes.
        EventBus.getDefault().register(sipStateSubscriber);
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setServerAddr(HWMSdk.getSdkConfig().getServerAddress());
        serverInfo.setServerPort(HWMSdk.getSdkConfig().getServerPortIntValue());
        NativeSDK.getNetworkApi().setServerAddress(serverInfo);
        VerifyParam verifyParam = new VerifyParam();
        // TLS mode follows the stored server-certificate setting, and a null CA path is passed as
        // an empty string.
        verifyParam.setVerifyMode(Login.getServerCaHandle().isVerified() ?
                VerifyMode.VERIFY_MODE_SERVER : VerifyMode.VERIFY_MODE_NONE);
        verifyParam.setCertPath(Login.getServerCaHandle().getCaPath() == null ? "" : Login.getServerCaHandle().getCaPath());
        NativeSDK.getNetworkApi().setTlsVerify(verifyParam);
        if (loginParam.getLoginAuthType() == LoginAuthType.Huawei_Account_Accessoken) {
        } else {
            loginWithPassword();
        }
    }
}
