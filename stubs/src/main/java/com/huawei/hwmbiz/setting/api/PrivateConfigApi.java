// Stand-in for the biz layer's per-user settings: incoming-call vibrate and ring, kept in SharedPreferences.
package com.huawei.hwmbiz.setting.api;

import android.content.Context;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;

public class PrivateConfigApi {
    private static final String TAG = "PrivateConfigApi";

    private static final String PREFS = "hwmbiz_private_config";

    public Observable<Boolean> setCallComingVibrateAndRing(boolean vibrate, boolean ring) {
        return Observable.fromCallable(() -> {
            boolean saved = HWMBizSdk.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                    .putBoolean("callComingVibrate", vibrate)
                    .putBoolean("callComingRing", ring)
                    .commit();
            HCLog.i(TAG, "setCallComingVibrateAndRing vibrate: " + vibrate + " ring: " + ring + " saved: " + saved);
            return saved;
        });
    }
}
