// Stand-in for the biz layer's public settings: the chosen site and the log-collection switch from the user config.
package com.huawei.hwmbiz.setting.api;

import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.Login;
import com.huawei.hwmbiz.setting.api.impl.UsgConfigImpl;

import io.reactivex.Observable;

public class PublicConfigApi {
    static final String KEY_AUTO_COLLECT_LOG = "autoCollectLog";

    public boolean isChinaSite() {
        return Login.getSiteType() == Login.SITE_TYPE_CHINA;
    }

    public Observable<Boolean> isAutoCollectLogUser() {
        return Observable.fromCallable(() ->
                UsgConfigImpl.getInstance(HWMBizSdk.getApplication()).getBoolean(KEY_AUTO_COLLECT_LOG, false));
    }
}
