/*
 * Runs one app-id credential login and reports success only after the SIP layer becomes able to
 * place calls. start registers a sticky SipState subscriber, configures server address and TLS
 * verification, then calls the login API. A successful login stores the result and, if SIP is not
 * yet callable, arms a ten-second main-thread timeout. The first of three events settles the
 * outcome and unregisters the subscriber: SIP becoming callable reports success, a login failure
 * reports that error, and the timeout reports a SIP timeout and logs the session out.
 */
package com.huawei.cloudlink.openapi.api.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.huawei.cloudlink.db.DBConfig;
import com.huawei.cloudlink.openapi.HWMSdk;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.eventbus.SipState;
import com.huawei.hwmbiz.exception.Error;
import com.huawei.hwmbiz.impl.Bookable;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.enums.VerifyMode;
import com.huawei.hwmsdk.model.param.VerifyParam;
import com.huawei.hwmsdk.model.result.AppIdAuthInfo;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;
import com.huawei.hwmsdk.model.result.ServerInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@OpenSdkClass(name = "AppIdLoginAction")
public class AppIdLoginAction implements Bookable {
    static final String TAG = "AppIdLoginAction";
    private HwmCallback<LoginResult> callback;
    private AppIdAuthParam param;
    private LoginResult loginResult;
    /**
     * Volatile because the subscriber writes it on the main thread while the login success
     * callback reads it to decide whether to arm the timeout.
     */
    private volatile boolean callEnabled = false;
    /**
     * Kept as a separate object so the very instance registered in start is the one every path
     * unregisters.
     */
    private Object sipStateSubscriber;
    /**
     * 变量：MSG_TIMER_TIMEOUT
     * 描述：登录超时标识
     * <p>
     * 默认值：1001
     */
    private static final int MSG_TIMER_TIMEOUT = 1001;
    /**
     * sip登录超时
     */
    private static final int LOGIN_SIP_OVERTIME = 10 * 1000;

    /**
     * 事件：timeoutHandler
     * 描述：登录超时消息回调
     */
    private Handler timeoutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Only the timeout message triggers handling; anything else falls through to the
            // default Handler behaviour.
            switch (msg.what) {
                case MSG_TIMER_TIMEOUT:
                    onLoginTimeout();
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * param must be non-null, since its toString is logged here; the public API validates it
     * before constructing this action.
     */
    AppIdLoginAction(AppIdAuthParam param, HwmCallback<LoginResult> callback) {
        this.param = param;
        this.callback = callback;
        HCLog.i(TAG, "AppIdAuthParam : " + param.toString());

        this.sipStateSubscriber = new SipStateSubscriber();
    }

    /**
     * EventBus invokes subscriber methods of public classes only, hence a public inner class.
     */
    public class SipStateSubscriber {
            /**
             * Sticky delivery hands over the most recent SipState as soon as the subscriber
             * registers, so a state posted before start is not missed.
             */
            @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
            public void subscriberSipState(SipState sipState) {
                // States without call capability are ignored and leave any armed timeout running.
                if (sipState.isCallEnable()) {
                    callEnabled = true;
                    HCLog.i(TAG, "subscriberSipState onSuccess " + AppIdLoginAction.this.toString());
                    timeoutHandler.removeMessages(MSG_TIMER_TIMEOUT);
                    // Here this is the SipStateSubscriber, the same object start registered.
                    EventBus.getDefault().unregister(this);

                    // Reports the LoginResult stored by the login success callback, delivered on a
                    // later main-loop turn.
                    timeoutHandler.post(() -> callback.onSuccess(loginResult));
                }
            }
    }

    /**
     * 方法：onLoginTimeout
     * 描述：登录超时处理逻辑
     */
    private void onLoginTimeout() {
        // Failure is posted with the Login_ERR_Sip_TimeOut code and message; the logout that
        // follows ignores its own outcome.
        timeoutHandler.post(() -> {
            timeoutHandler.removeMessages(MSG_TIMER_TIMEOUT);
            callback.onFailed(Error.Login_ERR_Sip_TimeOut.getCode(), Error.Login_ERR_Sip_TimeOut.getMessage());
        });

        EventBus.getDefault().unregister(this.sipStateSubscriber);
        // 登出
        HWMBizSdk.getLoginApiV2().logout(new SdkCallback<Void>() {
            @Override
            public void onSuccess(Void unused) {

            }

            @Override
            public void onFailed(SDKERR sdkerr) {

            }
        });
    }

    /**
     * A null param or callback returns silently, so no callback ever fires; a non-numeric port
     * makes Integer.parseInt throw before anything is sent.
     */
    private void loginWithServer(AppIdAuthParam authParam, String serverAddr, String serverPort, SdkCallback<LoginPrivateResultInfo> callback) {
        if (authParam == null || callback == null) {
            return;
        }

        // 设置管理信息
        ServerInfo serverInfo = new ServerInfo();
        serverInfo.setServerAddr(serverAddr);
        serverInfo.setServerPort(Integer.parseInt(serverPort));
        NativeSDK.getNetworkApi().setServerAddress(serverInfo);

        // 设置TLS属性
        VerifyParam verifyParam = new VerifyParam();
        // Server certificate verification is on only when the CA handle reports verified,
        // otherwise verification is off; a null CA path becomes an empty string.
        VerifyMode verifyMode = Login.getServerCaHandle().isVerified() ? VerifyMode.VERIFY_MODE_SERVER : VerifyMode.VERIFY_MODE_NONE;
        verifyParam.setVerifyMode(verifyMode);
        String caPath = Login.getServerCaHandle().getCaPath() == null ? "" : Login.getServerCaHandle().getCaPath();
        verifyParam.setCertPath(caPath);
        NativeSDK.getNetworkApi().setTlsVerify(verifyParam);

        // 开始登录
        AppIdAuthInfo authorizeInfo = authParam.toAppIdAuthorizeInfo();
        HWMBizSdk.getLoginApiV2().login(authorizeInfo, callback);

    }

    public void start() {
        // Registers before logging in so a SipState posted while login is in flight is still
        // delivered.
        EventBus.getDefault().register(this.sipStateSubscriber);
        this.loginWithServer(this.param, HWMSdk.getSdkConfig().getServerAddress(), DBConfig.Default.getServerPort(), new SdkCallback<LoginPrivateResultInfo>() {
            @Override
            public void onSuccess(LoginPrivateResultInfo loginPrivateResultInfo) {
                loginResult = new LoginResult(loginPrivateResultInfo);
                HCLog.i(TAG, "LoginApi login onSuccess " + AppIdLoginAction.this.hashCode());
                // If SIP was already callable when login succeeded, no timeout is armed; otherwise
                // the subscriber has 10,000 ms to see call capability.
                if (!callEnabled) {
                    timeoutHandler.sendEmptyMessageDelayed(MSG_TIMER_TIMEOUT, LOGIN_SIP_OVERTIME);
                }
            }

            @Override
            public void onFailed(SDKERR sdkerr) {
                // Cancels any pending timeout and stops listening before reporting the raw SDK
                // error, which the caller's wrapper then translates.
                timeoutHandler.removeMessages(MSG_TIMER_TIMEOUT);
                EventBus.getDefault().unregister(sipStateSubscriber);
                timeoutHandler.post(() -> callback.onFailed(sdkerr.getValue(), sdkerr.getDescription()));
            }
        });

    }
}
