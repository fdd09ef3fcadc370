// Stand-in for the foundation module's manifest meta-data reader.
package com.huawei.hwmfoundation.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.huawei.hwmlogger.HCLog;

public final class MetaData {
    private static final String TAG = "MetaData";

    private MetaData() {
    }

    public static String getMetaDataValue(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle meta = info.metaData;
            Object value = meta == null ? null : meta.get(key);
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            HCLog.w(TAG, "read meta-data " + key + " failed: " + e);
            return null;
        }
    }
}
