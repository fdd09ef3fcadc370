/*
 * Delivers the SDK's conference-detail answer, or its error, to the caller's callback; the
 * callback is not held here but read from the BookConfImpl reached through confIdCallback, so it
 * is looked up when each answer arrives.
 */
package com.huawei.hwmbiz.impl;

import com.huawei.hwmbiz.UiSdkErrorMessageTransformConstants;
import com.huawei.hwmconf.sdk.model.conf.entity.ConfInfo;
import com.huawei.hwmfoundation.callback.HwmCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.ConfDetail;

/**
 * Second step of the booking result: turns the queried ConfDetail into a ConfInfo. Both outcomes
 * are dropped when the booking has no callback.
 */
class ConfInfoCallback implements SdkCallback<ConfDetail> {

    final ConfIdCallback confIdCallback;

    ConfInfoCallback(ConfIdCallback confIdCallback) {
        this.confIdCallback = confIdCallback;
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        if (this.confIdCallback.impl.callback != null) {
            // The SDK error value is converted to a UI error code, while the SDK's own description
            // is passed on unchanged as the message.
            int convertedErrCode = UiSdkErrorMessageTransformConstants.switchSdkErrorCode(sdkerr.getValue());
            this.confIdCallback.impl.callback.onFailed(convertedErrCode, sdkerr.getDescription());
        }
    }

    @Override
    public void onSuccess(ConfDetail confDetail) {
        HwmCallback<ConfInfo> callback = this.confIdCallback.impl.callback;
        if (callback != null) {
            callback.onSuccess(ConfInfo.newInstance(confDetail));
        }
    }

}
