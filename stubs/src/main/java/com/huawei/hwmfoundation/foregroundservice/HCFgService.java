// Stand-in for the foundation module's foreground service: keeps the channel its notification is posted on.
package com.huawei.hwmfoundation.foregroundservice;

import android.app.Application;

import com.huawei.hwmfoundation.HwmContext;

public final class HCFgService {
    private static volatile Application application;
    private static volatile String channelName;
    private static volatile String channelDesc;
    private static volatile String channelId;

    private HCFgService() {
    }

    public static void init(Application app, String name, String desc, String id, String defaultChannelId) {
        application = app;
        HwmContext.getInstance().init(app);
        channelName = name;
        channelDesc = desc;
        channelId = id == null || id.isEmpty() ? defaultChannelId : id;
    }

    public static Application getApplication() {
        return application;
    }

    public static String getChannelName() {
        return channelName;
    }

    public static String getChannelDesc() {
        return channelDesc;
    }

    public static String getChannelId() {
        return channelId;
    }
}
