// Stand-in for the biz layer's corporate directory lookups, answered from the meeting service's user directory.
package com.huawei.hwmbiz.contact.api.impl;

import android.app.Application;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmbiz.exception.BizException;
import com.huawei.hwmbiz.exception.Error;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.model.result.LoginPrivateResultInfo;

import io.reactivex.Observable;

public final class CorporateContactInfoImpl {
    private static final String TAG = "CorporateContactInfoImpl";

    private static final int BY_THIRD_ACCOUNT = 0;

    private static final int BY_NUMBER = 1;

    private static final int BY_ACCOUNT = 2;

    private static final CorporateContactInfoImpl INSTANCE = new CorporateContactInfoImpl();

    private CorporateContactInfoImpl() {
    }

    public static CorporateContactInfoImpl getInstance(Application application) {
        return INSTANCE;
    }

    public Observable<CorporateContactInfoModel> queryUserDetailByThirdAccount(String thirdAccount) {
        return query(thirdAccount, BY_THIRD_ACCOUNT);
    }

    public Observable<CorporateContactInfoModel> queryUserDetailByNumber(String number) {
        return query(number, BY_NUMBER);
    }

    public Observable<CorporateContactInfoModel> queryUserDetailByAccount(String account) {
        return query(account, BY_ACCOUNT);
    }

    private Observable<CorporateContactInfoModel> query(String key, int field) {
        return Observable.fromCallable(() -> {
            if (key != null) {
                for (LoginPrivateResultInfo user : NativeSDK.getLoginApi().getDirectory()) {
                    String value = field == BY_THIRD_ACCOUNT ? user.getThirdUserId()
                            : field == BY_NUMBER ? user.getNumber() : user.getAccount();
                    if (key.equals(value)) {
                        return new CorporateContactInfoModel(user.getAccount(), user.getDisplayName(),
                                user.getNumber(), user.getEmail(), user.getMobile());
                    }
                }
            }
            HCLog.i(TAG, "contact not found, field " + field);
            throw new BizException(Error.Contact_CONTACT_NotExisted);
        });
    }
}
