// Stand-in for the foundation module's route table: maps SDK URLs to the activity class names that serve them.
package com.huawei.hwmfoundation.utils.route;

import android.app.Application;

import com.huawei.hwmfoundation.HwmContext;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RouterMap {
    private static final String URL_IN_MEETING = "cloudlink://hwmeeting/conf?action=inmeeting";

    private static final String IN_MEETING_ACTIVITY = "com.huawei.hwmconf.presentation.view.activity.InMeetingBaseActivity";

    private static final RouterMap INSTANCE = new RouterMap();

    private final Map<String, String> routes = new ConcurrentHashMap<>();

    private RouterMap() {
    }

    public static RouterMap getInstance() {
        return INSTANCE;
    }

    public void init(Application app) {
        HwmContext.getInstance().init(app);
        routes.put(URL_IN_MEETING, IN_MEETING_ACTIVITY);
    }

    public String getActivityPackageName(String url) {
        return url == null ? null : routes.get(url);
    }
}
