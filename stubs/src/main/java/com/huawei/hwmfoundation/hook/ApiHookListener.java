// Stand-in for the foundation module's listener of hooked API calls.
package com.huawei.hwmfoundation.hook;

import com.huawei.hwmfoundation.hook.model.Api;

public interface ApiHookListener {
    void onStart(Api api);

    void onSuccess(Api api, long costTime, Object response);

    void onFailed(Api api, long costTime, Object error);
}
