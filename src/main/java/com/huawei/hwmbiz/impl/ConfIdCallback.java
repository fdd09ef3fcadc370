/*
 * Receives the conference ID from a booking. On success it fetches the conference details, and on
 * failure it maps the SDK error code and reports it to the booking's callback when one is set.
 */
package com.huawei.hwmbiz.impl;

import com.huawei.hwmbiz.UiSdkErrorMessageTransformConstants;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

class ConfIdCallback implements SdkCallback<String> {

    final BookConfImpl impl;

    ConfIdCallback(BookConfImpl impl) {
        this.impl = impl;
    }

    @Override
    public void onFailed(SDKERR sdkerr) {
        if (impl.callback != null) {
            int convertedErrCode = UiSdkErrorMessageTransformConstants.switchSdkErrorCode(sdkerr.getValue());
            impl.callback.onFailed(convertedErrCode, sdkerr.getDescription());
        }
    }

    @Override
    public void onSuccess(String confId) {
        // The details query is answered through a ConfInfoCallback that holds this object.
        NativeSDK.getConfMgrApi().queryConfInfo(confId, new ConfInfoCallback(this));
    }

}
