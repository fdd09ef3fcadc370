// Stand-in for the conference UI's event posted when the user dismisses a permission request.
package com.huawei.hwmconf.presentation.eventbus;

public class PermissionCancel {
    private final boolean cancelPermission;

    public PermissionCancel(boolean cancelPermission) {
        this.cancelPermission = cancelPermission;
    }

    public boolean isCancelPermission() {
        return cancelPermission;
    }
}
