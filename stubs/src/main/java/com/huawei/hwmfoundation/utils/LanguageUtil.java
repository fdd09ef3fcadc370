// Stand-in for the foundation module's language helper: the app's current locale as a tag like zh-CN.
package com.huawei.hwmfoundation.utils;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

public final class LanguageUtil {
    private LanguageUtil() {
    }

    @SuppressWarnings("deprecation")
    public static String getLanguage(Context context) {
        Locale locale = null;
        if (context != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                locale = context.getResources().getConfiguration().getLocales().get(0);
            } else {
                locale = context.getResources().getConfiguration().locale;
            }
        }
        if (locale == null) {
            locale = Locale.getDefault();
        }
        String country = locale.getCountry();
        return country.isEmpty() ? locale.getLanguage() : locale.getLanguage() + "-" + country;
    }
}
