// Stand-in for the biz layer's engine-to-UI error code table: the stand-in engine's codes are already UI codes, so they pass through.
package com.huawei.hwmbiz;

public final class UiSdkErrorMessageTransformConstants {
    private UiSdkErrorMessageTransformConstants() {
    }

    public static int switchSdkErrorCode(int sdkErrorCode) {
        return sdkErrorCode;
    }
}
