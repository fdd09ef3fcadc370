// Stand-in for the biz layer's store of the server-pushed user config (merged into SharedPreferences).
package com.huawei.hwmbiz.setting.api.impl;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.hwmlogger.HCLog;

import io.reactivex.Observable;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

public final class UsgConfigImpl {
    private static final String TAG = "UsgConfigImpl";

    private static final String PREFS = "hwmbiz_usg_config";

    private static final String KEY_CONFIG = "config";

    private static UsgConfigImpl instance;

    private final Application application;

    private final SharedPreferences prefs;

    private UsgConfigImpl(Application application) {
        this.application = application;
        prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized UsgConfigImpl getInstance(Application application) {
        if (instance == null || application != null && instance.application != application) {
            instance = new UsgConfigImpl(application);
        }
        return instance;
    }

    public Observable<Boolean> dealWithUsgConfig(JSONObject config) {
        return Observable.fromCallable(() -> {
            synchronized (this) {
                JSONObject stored = load();
                Iterator<String> keys = config.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    stored.put(key, config.get(key));
                }
                prefs.edit().putString(KEY_CONFIG, stored.toString()).apply();
                HCLog.i(TAG, "usg config stored, keys: " + stored.length());
            }
            return true;
        });
    }

    public boolean getBoolean(String key, boolean defValue) {
        synchronized (this) {
            return load().optBoolean(key, defValue);
        }
    }

    private JSONObject load() {
        try {
            return new JSONObject(prefs.getString(KEY_CONFIG, "{}"));
        } catch (JSONException e) {
            HCLog.e(TAG, "stored usg config unreadable: " + e);
            return new JSONObject();
        }
    }
}
