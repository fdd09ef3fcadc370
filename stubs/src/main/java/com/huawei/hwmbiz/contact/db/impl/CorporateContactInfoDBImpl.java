// Stand-in for the biz layer's local store of corporate contacts (kept in memory for the process).
package com.huawei.hwmbiz.contact.db.impl;

import android.app.Application;

import com.huawei.hwmbiz.contact.cache.model.CorporateContactInfoModel;
import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public final class CorporateContactInfoDBImpl {
    private static final String TAG = "CorporateContactInfoDBImpl";

    private static final CorporateContactInfoDBImpl INSTANCE = new CorporateContactInfoDBImpl();

    private final List<CorporateContactInfoModel> contacts = new ArrayList<>();

    private CorporateContactInfoDBImpl() {
    }

    public static CorporateContactInfoDBImpl getInstance(Application application) {
        return INSTANCE;
    }

    public Observable<List<CorporateContactInfoModel>> queryAllCorporateContactInfo() {
        return Observable.fromCallable(() -> {
            synchronized (contacts) {
                return new ArrayList<>(contacts);
            }
        });
    }

    public Observable<Integer> deleteAllCorporateContactInfo() {
        return Observable.fromCallable(() -> {
            synchronized (contacts) {
                HCLog.i(TAG, "delete all contacts: " + contacts.size());
                contacts.clear();
            }
            return 1;
        });
    }

    public Observable<Boolean> saveCorporateContactInfo(List<CorporateContactInfoModel> models) {
        return Observable.fromCallable(() -> {
            synchronized (contacts) {
                if (models != null) {
                    contacts.addAll(models);
                }
                HCLog.i(TAG, "saved contacts: " + contacts.size());
            }
            return true;
        });
    }
}
