// Stand-in for the permission module's grant/deny listener.
package com.huawei.clpermission;

public interface CLPPermissionGrentListener {
    void onGrant();

    void onDeny();
}
