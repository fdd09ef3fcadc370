// Stand-in for the conference UI's join helper: tells the user another conference is already in progress.
package com.huawei.hwmconf.presentation.presenter;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.utils.route.HCActivityManager;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.JoinConfFailedInfo;

public final class JoinConfHelper {
    private static final String TAG = "JoinConfHelper";

    private JoinConfHelper() {
    }

    public static void joinConfConflict(JoinConfFailedInfo info) {
        String text = SDKERR.CMS_ONLINE_CONF_IN_COMMUNAL.getDescription();
        if (info != null && info.getConfId() != null && !info.getConfId().isEmpty()) {
            text = text + ": " + info.getConfId();
        }
        String message = text;
        HCLog.i(TAG, message);
        ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
            Activity activity = HCActivityManager.getInstance().getCurrentActivity();
            Context context = activity != null ? activity : Utils.getApp();
            if (context != null) {
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        });
    }
}
