// Stand-in for the biz layer's conference helpers: PSTN attendees need a PSTN number in the corp config.
package com.huawei.hwmbiz.util;

import com.huawei.hwmfoundation.utils.StringUtil;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.AttendeeType;
import com.huawei.hwmsdk.model.param.CorpConfigParam;
import com.huawei.hwmsdk.model.result.AttendeeBaseInfo;

import java.util.List;

public final class ConfInfoUtil {
    private static final String TAG = "ConfInfoUtil";

    private ConfInfoUtil() {
    }

    public static boolean checkPstnAccess(List<AttendeeBaseInfo> attendees) {
        if (attendees == null) {
            return true;
        }
        boolean hasPstn = false;
        for (AttendeeBaseInfo attendee : attendees) {
            if (attendee != null && attendee.getType() == AttendeeType.ATTENDEE_TYPE_PSTN) {
                hasPstn = true;
                break;
            }
        }
        if (!hasPstn) {
            return true;
        }
        CorpConfigParam corpConfig = NativeSDK.getLoginApi().getCorpConfigInfo();
        boolean allowed = corpConfig != null && !StringUtil.isEmpty(corpConfig.getPstnNumber());
        HCLog.i(TAG, "checkPstnAccess: " + allowed);
        return allowed;
    }
}
