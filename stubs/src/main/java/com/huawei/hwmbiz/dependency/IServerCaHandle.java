// Stand-in for the biz layer's app-supplied server certificate settings.
package com.huawei.hwmbiz.dependency;

public interface IServerCaHandle {
    String getCaPath();

    boolean isVerified();
}
