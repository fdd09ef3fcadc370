// Stand-in for the biz layer's cache of the login settings.
package com.huawei.hwmbiz.login.cache;

import android.app.Application;

import com.huawei.hwmbiz.login.model.LoginSetting;

import io.reactivex.Observable;

public final class LoginSettingCache {
    private static final LoginSettingCache INSTANCE = new LoginSettingCache();

    private final LoginSetting loginSetting = new LoginSetting();

    private LoginSettingCache() {
    }

    public static LoginSettingCache getInstance(Application application) {
        return INSTANCE;
    }

    public Observable<LoginSetting> getCacheDataAsyncBlock() {
        return Observable.just(loginSetting);
    }
}
