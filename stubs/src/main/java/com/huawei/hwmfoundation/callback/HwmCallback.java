// Stand-in for the foundation module's asynchronous result callback.
package com.huawei.hwmfoundation.callback;

public interface HwmCallback<T> {
    void onSuccess(T result);

    void onFailed(int retCode, String desc);
}
