// Stand-in for the conference UI's provider of the notification shown while the screen is shared.
package com.huawei.hwmconf.sdk.dependency;

import com.huawei.hwmfoundation.foregroundservice.entity.Message;

public interface IScreenShareNotificationHandle {
    Message configNotification();
}
