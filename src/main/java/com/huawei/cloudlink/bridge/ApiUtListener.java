/*
 * Hooks API calls to record them for usage tracking. When a call starts, the hook logs it, starts
 * a native utils event under the API name and records an open-API start through UserTrackHelper.
 * When the call finishes, it records a business result. Success records the code "success" with an
 * empty message. Failure records a code or a message derived from the error object.
 */
package com.huawei.cloudlink.bridge;

import com.huawei.hwmbiz.exception.BizException;
import com.huawei.hwmbiz.exception.ServerException;
import com.huawei.hwmfoundation.hook.ApiHookListener;
import com.huawei.hwmfoundation.hook.model.Api;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;

public class ApiUtListener implements ApiHookListener {


    /**
     * Set once by the constructor and used by all three callbacks, so it must be non-null before
     * any hooked API runs.
     */
    private UserTrackHelper utTracker;

    public ApiUtListener(UserTrackHelper utTracker) {
        this.utTracker = utTracker;
    }

    @Override
    public void onStart(Api api) {
        HCLog.i("UT_api", "name: " + api.getApiName() + " start");
        NativeSDK.getUtilsApi().startEvent(api.getApiName());
        utTracker.addUTOpenApiStart(api);
    }

    @Override
    public void onSuccess(Api api, long costTime, Object response) {

        utTracker.addUTBizApi(api, "success", "");
        HCLog.i("UT_api", "name: " + api.getApiName() + " success");
    }

    @Override
    public void onFailed(Api api, long costTime, Object error) {

        // Both start empty, and exactly one is filled. An Integer error of 500 gives errorCode
        // "500" and erroMsg "". A Throwable gives an empty code and its toString as the message.
        String errorCode = "";
        String erroMsg = "";

        if (error instanceof Integer) {
            errorCode = error.toString();
        } else if (error instanceof Throwable) {
            // ServerException, BizException and any other Throwable are all reduced to toString in
            // the same way.
            if (error instanceof ServerException) {
                erroMsg = error.toString();
            } else if (error instanceof BizException) {
                erroMsg = error.toString();
            } else {
                erroMsg = error.toString();
            }
        } else {
            // For any other error type, including null, both strings stay empty and the failure is
            // still recorded below.
            HCLog.d("UT_api", " onFailed do nothing ");
        }

        utTracker.addUTBizApi(api, errorCode, erroMsg);
        HCLog.i("UT_api", "name: " + api.getApiName() + " failed errorCode: " + errorCode + "erroMsg:" + erroMsg);
    }
}
