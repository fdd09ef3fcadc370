// Stand-in for the permission module's helper: asks Foundation's permission handle whether to show a rationale.
package com.huawei.clpermission;

import android.app.Activity;

import com.huawei.hwmfoundation.Foundation;
import com.huawei.hwmfoundation.depency.IPermissionHandle;
import com.huawei.hwmlogger.HCLog;

public final class CLEasyPermission {
    private static final String TAG = "CLEasyPermission";

    private CLEasyPermission() {
    }

    public static boolean shouldShowRationalDialog(Activity activity, String permission) {
        IPermissionHandle handle = Foundation.getPermissionHandle();
        if (handle == null || activity == null) {
            HCLog.w(TAG, "no permission handle or activity");
            return false;
        }
        return handle.shouldShowRequestPermissionRationale(activity, permission);
    }
}
