// Stand-in helper of the conference UI: conference times as text ("yyyy-MM-dd HH:mm", device time zone), as the engine's create result gives them.
package com.huawei.hwmconf.sdk.model.conf.entity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

final class ConfTime {
    private ConfTime() {
    }

    static String format(long millis) {
        return millis <= 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date(millis));
    }
}
