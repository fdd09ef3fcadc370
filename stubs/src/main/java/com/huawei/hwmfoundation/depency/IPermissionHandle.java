// Stand-in for the foundation module's permission hook.
package com.huawei.hwmfoundation.depency;

import android.app.Activity;

public interface IPermissionHandle {
    boolean shouldShowRequestPermissionRationale(Activity activity, String permission);
}
