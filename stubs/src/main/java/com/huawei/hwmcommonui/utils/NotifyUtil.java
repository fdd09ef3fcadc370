// Stand-in for the common UI module's notification constants.
package com.huawei.hwmcommonui.utils;

public final class NotifyUtil {
    public static final String cloudlinkChannelIdNormal = "hwm_channel_normal";

    private NotifyUtil() {
    }
}
