// Stand-in for the conference UI's app-supplied notification look (-1 keeps the built-in small icon).
package com.huawei.hwmconf.presentation.dependency;

public interface INotificationStrategy {
    int resSmallIcon();
}
