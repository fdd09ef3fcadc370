// Stand-in for the IM SDK's result callback (the IM SDK is not available here).
package com.huawei.imsdk;

public interface HwMResultCallback<T> {
    void onSuccess(String requestId, T ack);

    void onFailure(String requestId, int code, String reason);
}
