// Stand-in for the foundation module's launcher badge helper: keeps the badge count in SharedPreferences.
package com.huawei.hwmfoundation.utils;

import android.content.Context;

public final class HuaweiBadgeUtil {
    private static final String PREFS = "hwm_badge";

    private HuaweiBadgeUtil() {
    }

    public static boolean updateBadgeNum(Context context, int count, String launcherClassName) {
        if (context == null || StringUtil.isEmpty(launcherClassName)) {
            return false;
        }
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
                .putInt(launcherClassName, Math.max(0, count)).commit();
    }

    public static int getBadgeNum(Context context, String launcherClassName) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(launcherClassName, 0);
    }
}
