// Stand-in for the conference UI's time zone picker positions: zones ordered by UTC offset, one position per distinct offset the device knows.
package com.huawei.hwmconf.presentation.util;

import java.util.TimeZone;
import java.util.TreeSet;

public class TimeZoneUtil {
    private static final TimeZoneUtil INSTANCE = new TimeZoneUtil();

    private TimeZoneUtil() {
    }

    public static TimeZoneUtil getInstance() {
        return INSTANCE;
    }

    // Position of the device zone's standard offset; the engine's Timezone for it is enumOf(position + 1).
    public int getDefaultTimeZonePos() {
        TreeSet<Integer> offsets = new TreeSet<>();
        for (String id : TimeZone.getAvailableIDs()) {
            offsets.add(TimeZone.getTimeZone(id).getRawOffset());
        }
        return offsets.headSet(TimeZone.getDefault().getRawOffset()).size();
    }
}
