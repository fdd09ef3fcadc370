// Stand-in for the conference UI's app-supplied anonymous-join policy.
package com.huawei.hwmconf.presentation.dependency;

public interface IAnonymousJoinConfDifferenceHandle {
    boolean isNeedPhoneVerfication();
}
