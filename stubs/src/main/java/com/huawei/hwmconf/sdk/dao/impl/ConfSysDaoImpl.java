// Stand-in for the conference UI's small settings store (the anonymous-join nickname, in SharedPreferences).
package com.huawei.hwmconf.sdk.dao.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import io.reactivex.Observable;

public class ConfSysDaoImpl {
    private static final String PREFS_NAME = "hwmconf_sys";

    private static final String KEY_NICK_NAME = "nick_name";

    private static ConfSysDaoImpl instance;

    private final Application application;

    private final SharedPreferences preferences;

    private ConfSysDaoImpl(Application application) {
        this.application = application;
        preferences = application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    // A new Application (as a test host makes) gets a store of its own.
    public static synchronized ConfSysDaoImpl getInstance(Application application) {
        if (instance == null || instance.application != application) {
            instance = new ConfSysDaoImpl(application);
        }
        return instance;
    }

    // Emits "" when no nickname was saved.
    public Observable<String> getNickName() {
        return Observable.fromCallable(() -> preferences.getString(KEY_NICK_NAME, ""));
    }

    public Observable<Boolean> saveNickName(String nickName) {
        return Observable.fromCallable(() -> preferences.edit().putString(KEY_NICK_NAME, nickName).commit());
    }
}
