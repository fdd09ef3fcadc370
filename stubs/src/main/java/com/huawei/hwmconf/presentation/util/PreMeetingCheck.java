// Stand-in for the conference UI's checks before a meeting starts: network connected, SIP registered, media models in place.
package com.huawei.hwmconf.presentation.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.huawei.hwmbiz.dynamicmodel.USGDynamicModelEnum;
import com.huawei.hwmbiz.eventbus.SipState;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmfoundation.utils.FileUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.SDKERR;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

import io.reactivex.Observable;

public class PreMeetingCheck {
    private static final String TAG = "PreMeetingCheck";

    private static final PreMeetingCheck INSTANCE = new PreMeetingCheck();

    private PreMeetingCheck() {
    }

    public static PreMeetingCheck getInstance() {
        return INSTANCE;
    }

    public Observable<Boolean> checkNetworkTypeV1(Activity activity) {
        return Observable.fromCallable(() -> {
            Context context = activity != null ? activity : Utils.getApp();
            ConnectivityManager manager = context == null ? null
                    : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            boolean connected = info != null && info.isConnected();
            HCLog.i(TAG, "network connected: " + connected);
            return connected;
        });
    }

    public void checkSip(Application application, HwmCallback<Integer> callback) {
        answerSip(callback);
    }

    public void checkSip(Application application, ConfServerType serverType, HwmCallback<Integer> callback) {
        HCLog.i(TAG, "checkSip for " + serverType);
        answerSip(callback);
    }

    // checkSip false skips the check (a join that names its own nickname needs no registered line).
    public void checkSip(Application application, ConfServerType serverType, boolean checkSip,
            HwmCallback<Integer> callback) {
        if (!checkSip) {
            callback.onSuccess(0);
            return;
        }
        checkSip(application, serverType, callback);
    }

    public void checkModelDynamicDownload(Activity activity, ModelCheckCallback callback) {
        Context context = activity != null ? activity : Utils.getApp();
        boolean ready = context != null;
        for (USGDynamicModelEnum model : USGDynamicModelEnum.values()) {
            if (ready && !new File(FileUtil.getFileDirPath(context), model.getName()).isDirectory()) {
                HCLog.i(TAG, "model not in place: " + model.getName());
                ready = false;
            }
        }
        callback.onResult(ready);
    }

    private void answerSip(HwmCallback<Integer> callback) {
        SipState state = EventBus.getDefault().getStickyEvent(SipState.class);
        if (state != null && state.isCallEnable()) {
            callback.onSuccess(0);
        } else {
            HCLog.w(TAG, "sip not registered");
            callback.onFailed(SDKERR.SDKERR_NOT_LOGIN.getValue(), "SIP is not registered");
        }
    }

    public interface ModelCheckCallback {
        void onResult(boolean isSuccess);
    }
}
