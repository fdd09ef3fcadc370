// Stand-in for the biz layer's cache of the signed-in user's own record, read from the engine's session.
package com.huawei.hwmbiz.contact.cache;

import android.app.Application;
import android.text.TextUtils;

import com.huawei.hwmbiz.contact.cache.model.MyInfoModel;
import com.huawei.hwmbiz.exception.BizException;
import com.huawei.hwmbiz.exception.Error;
import com.huawei.hwmbiz.login.cache.LoginInfoCache;
import com.huawei.hwmbiz.login.cache.LoginStatusCache;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

import io.reactivex.Observable;

public final class MyInfoCache {
    private static final MyInfoCache INSTANCE = new MyInfoCache();

    private MyInfoCache() {
    }

    public static MyInfoCache getInstance(Application application) {
        return INSTANCE;
    }

    public Observable<MyInfoModel> getCacheDataAsyncBlock() {
        return Observable.fromCallable(() -> {
            LoginPrivateResultInfo self = NativeSDK.getLoginApi().getSelfInfo();
            if (self == null || !LoginStatusCache.isLogin()) {
                throw new BizException(Error.Logout_ERR_HasNotLogin);
            }
            String name = self.getDisplayName();
            if (TextUtils.isEmpty(name)) {
                name = LoginInfoCache.getInstance(null).getDisplayName();
            }
            return new MyInfoModel(self.getAccount(), name, self.getNumber(), self.getEmail(), self.getMobile());
        });
    }
}
