// Stand-in for the foundation module's native logger hook.
package com.huawei.hwmfoundation.depency;

public interface ILoggerHandle {
    String getLogPath();
}
