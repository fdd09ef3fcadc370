/*
 * Exposes ActivityCompat's permission-rationale check to the open SDK as PermissionHandle, passing
 * the activity and permission through unchanged and returning the result.
 */
package com.huawei.cloudlink.bridge;

import android.app.Activity;
import android.support.v4.app.ActivityCompat;

import com.huawei.hwmfoundation.depency.IPermissionHandle;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

@OpenSdkClass(name = "PermissionHandle")
public class PermissionHandleImpl implements IPermissionHandle {
    public boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
