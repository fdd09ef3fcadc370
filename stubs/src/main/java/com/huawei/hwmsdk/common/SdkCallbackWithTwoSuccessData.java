// Stand-in for the meeting engine's result callback with two results (the native SDK is not available here).
package com.huawei.hwmsdk.common;

import com.huawei.hwmsdk.enums.SDKERR;

public interface SdkCallbackWithTwoSuccessData<A, B> {
    void onSuccess(A first, B second);

    void onFailed(SDKERR error);
}
