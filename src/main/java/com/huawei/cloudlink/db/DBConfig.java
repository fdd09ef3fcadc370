/*
 * Keeps one static preferences handle, set by setApplication. After opening it, setApplication
 * posts a sticky IsPrivateDbInitState, so subscribers that register later still learn the store is
 * ready.
 */
package com.huawei.cloudlink.db;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.huawei.cloudlink.db.eventbus.IsPrivateDbInitState;

import org.greenrobot.eventbus.EventBus;

/**
 * The SDK's small private settings store.
 */
public class DBConfig {
    private static final String PREFERENCES_NAME = "cloudlink_private_db";

    private static SharedPreferences preferences;

    public static synchronized void setApplication(Application application) {
        preferences = application.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        EventBus.getDefault().postSticky(new IsPrivateDbInitState(true));
    }

    public static class Default {
        private static final String SERVER_PORT = "server_port";

        private static final String DEFAULT_SERVER_PORT = "443";

        public static String getServerPort() {
            // Returns "443" both before setApplication has run and when no port was ever saved.
            return preferences == null ? DEFAULT_SERVER_PORT : preferences.getString(SERVER_PORT, DEFAULT_SERVER_PORT);
        }
    }
}
