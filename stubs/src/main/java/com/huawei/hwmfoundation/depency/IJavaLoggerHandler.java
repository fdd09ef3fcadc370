// Stand-in for the foundation module's Java logger hook.
package com.huawei.hwmfoundation.depency;

public interface IJavaLoggerHandler {
    void v(String tag, String msg);

    void d(String tag, String msg);

    void i(String tag, String msg);

    void c(String tag, String msg);

    void w(String tag, String msg);

    void e(String tag, String msg);

    void j(String tag, String msg);
}
