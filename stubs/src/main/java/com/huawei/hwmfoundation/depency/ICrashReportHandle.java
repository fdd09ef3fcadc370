// Stand-in for the foundation module's crash-report hook (no members are used).
package com.huawei.hwmfoundation.depency;

public interface ICrashReportHandle {
}
