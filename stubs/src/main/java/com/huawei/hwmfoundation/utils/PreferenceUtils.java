// Stand-in for the foundation module's small key-value store on SharedPreferences.
package com.huawei.hwmfoundation.utils;

import android.content.Context;

public final class PreferenceUtils {
    private PreferenceUtils() {
    }

    public static String read(String file, String key, String def, Context context) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
    }

    public static boolean save(String file, String key, String value, Context context) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }
}
