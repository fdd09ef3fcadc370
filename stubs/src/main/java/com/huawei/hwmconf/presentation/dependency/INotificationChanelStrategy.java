// Stand-in for the conference UI's notification channel naming.
package com.huawei.hwmconf.presentation.dependency;

public interface INotificationChanelStrategy {
    String buildChannelName();

    String buildChannelId();
}
