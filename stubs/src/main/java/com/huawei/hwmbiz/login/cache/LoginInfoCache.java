// Stand-in for the biz layer's cache of the signed-in session: display name and the engine's conference server type.
package com.huawei.hwmbiz.login.cache;

import android.app.Application;

import com.huawei.hwmbiz.exception.BizException;
import com.huawei.hwmbiz.exception.Error;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.ConfServerType;
import com.huawei.hwmsdk.enums.LoginConfServerType;
import com.huawei.hwmsdk.model.result.LoginStateInfo;

import io.reactivex.Observable;

public final class LoginInfoCache {
    private static final LoginInfoCache INSTANCE = new LoginInfoCache();

    private volatile String displayName;

    private LoginInfoCache() {
    }

    public static LoginInfoCache getInstance(Application application) {
        return INSTANCE;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public Observable<Integer> getConfServerType() {
        return Observable.fromCallable(() -> {
            LoginStateInfo stateInfo = NativeSDK.getLoginApi().getLoginStateInfo();
            if (stateInfo == null || !LoginStatusCache.isLogin()) {
                throw new BizException(Error.Logout_ERR_HasNotLogin);
            }
            return stateInfo.getConfServerType() == LoginConfServerType.LOGIN_CONF_SERVER_TYPE_RTC
                    ? ConfServerType.RTC.getValue() : ConfServerType.MCU.getValue();
        });
    }
}
