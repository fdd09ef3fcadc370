// Stand-in for the foundation module's device facts: Android id and current network info.
package com.huawei.hwmfoundation.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.huawei.hwmlogger.HCLog;

public final class DeviceUtil {
    private static final String TAG = "DeviceUtil";

    private DeviceUtil() {
    }

    public static String getAndroidId(Context context) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (RuntimeException e) {
            HCLog.w(TAG, "getAndroidId failed: " + e);
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    public static String[] getCurrentNetInfo(Context context) {
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null) {
                return null;
            }
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String carrier = tm == null ? "" : tm.getNetworkOperatorName();
            return new String[] {carrier == null ? "" : carrier, info.getTypeName(),
                info.getSubtypeName() == null ? "" : info.getSubtypeName()};
        } catch (RuntimeException e) {
            HCLog.w(TAG, "getCurrentNetInfo failed: " + e);
            return null;
        }
    }
}
