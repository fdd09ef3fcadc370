// Stand-in for the foundation module's result callback that can also report a cancel.
package com.huawei.hwmfoundation.callback;

public interface HwmCancelableCallBack<T> extends HwmCallback<T> {
    void onCancel();
}
