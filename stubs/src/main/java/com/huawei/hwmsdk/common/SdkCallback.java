// Stand-in for the meeting engine's result callback (the native SDK is not available here).
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

public interface SdkCallback<T> {
    void onSuccess(T data);

    void onFailed(SDKERR error);
}
