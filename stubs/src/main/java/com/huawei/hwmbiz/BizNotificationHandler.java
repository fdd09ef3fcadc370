// Stand-in for the biz layer's app-supplied handler of corp permission changes.
package com.huawei.hwmbiz;

public interface BizNotificationHandler {
    void onRecordPermissionChanged(boolean hasRecordPermission);

    void onBookConfSmsPermissionChanged(boolean isSmsEnable);
}
