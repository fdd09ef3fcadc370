/*
 * Public surface of the open SDK: account, app-id credential and SSO login, creating, joining,
 * leaving and ending conferences, starting calls, logout, toggling incoming-call vibrate and ring,
 * and querying the user's state. Results come back asynchronously through HwmCallback, or
 * HwmCancelableCallBack where an operation can also report cancellation; getHWMUserState alone
 * answers synchronously.
 */
package com.huawei.cloudlink.openapi.api;

import com.huawei.cloudlink.openapi.api.param.CLMResult;
import com.huawei.cloudlink.openapi.api.param.CallParam;
import com.huawei.cloudlink.openapi.api.param.CreateConfParam;
import com.huawei.cloudlink.openapi.api.param.JoinConfParam;
import com.huawei.cloudlink.openapi.api.param.LoginParam;
import com.huawei.cloudlink.openapi.model.HWMUserState;
import com.huawei.hwmbiz.eventbus.LoginResult;
import com.huawei.hwmbiz.login.api.AppIdAuthParam;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.callback.HwmCancelableCallBack;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

@OpenSdkClass(name = "ICloudLinkOpenApi")
public interface ICloudLinkOpenApi {
    void login(LoginParam param, HwmCallback<LoginResult> callBack);

    /**
     * 凭据登录
     */
    void loginByAppId(AppIdAuthParam authParam, HwmCallback<LoginResult> callback);

    /**
     * CLM登录
     */
    void loginBySSO(String clmServer, String clmToken, HwmCallback<CLMResult> callback);

    /**
     * 创建会议
     */
    void createConf(CreateConfParam createConfParam, HwmCancelableCallBack<ConfInfo> hwmCancelableCallBack);

    /**
     * 加入会议
     */
    void joinConf(JoinConfParam joinConfParam, HwmCancelableCallBack<Void> hwmCancelableCallBack);

    /**
     * 开始呼叫
     */
    void startCall(CallParam callParam, HwmCancelableCallBack<Void> hwmCancelableCallBack);

    void logout(HwmCallback<Void> callback);

    /**
     * In the implementation below, a missing conference is reported here and in endConf as error
     * -1 without contacting the server.
     */
    void leaveConf(HwmCallback<Integer> callback);

    void endConf(HwmCallback<Integer> callback);

    void changeInComingNotice(boolean updateVibrateNotice, boolean updateRingNotice, HwmCallback<Boolean> callback);

    /**
     * When the user is both in a call and in a conference, the implementation below reports the
     * call state.
     */
    HWMUserState getHWMUserState();
}
