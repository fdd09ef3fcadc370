// Stand-in for the conference UI's app-supplied builder of a conference's guest link.
package com.huawei.hwmconf.sdk.dependency;

import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;

public interface IConfLinkHandle {
    String buildConfLink(ConfInfo confInfo);
}
