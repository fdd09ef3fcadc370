// Stand-in for the foundation module's user-track hook.
package com.huawei.hwmfoundation.depency;

public interface IUTHandle {
    void addUTActionCounter(String arg2, String arg3, String... customArgs);

    void addUTCommonJoinConf(String confId, int type, String errorCode, String errorMsg);
}
