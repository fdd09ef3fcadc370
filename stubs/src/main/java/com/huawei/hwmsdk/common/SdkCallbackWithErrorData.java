// Stand-in for the meeting engine's result callback with failure data (the native SDK is not available here).
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

public interface SdkCallbackWithErrorData<T, E> {
    void onSuccess(T data);

    void onFailed(SDKERR error, E errorData);
}
