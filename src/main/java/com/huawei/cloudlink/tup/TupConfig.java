/*
 * Process-wide static settings with no locking; each getter returns whatever was last set, false
 * or null until then. HWMSdk.init writes them before the engine starts. BizApiTest turns
 * needConfChat off and then copies the SDK config's value back.
 */
package com.huawei.cloudlink.tup;

import com.huawei.hwmconf.sdk.dependency.IScreenShareNotificationHandle;

/**
 * Feature flags and handles that HWMSdk.init sets before the engine starts.
 */
public class TupConfig {
    private static boolean needScreenShare;

    /**
     * When false, BizApiTest expects sendRawMessageToAll to be refused and nothing delivered.
     */
    private static boolean needConfChat;

    private static boolean isEnableExternalCapture;

    private static IScreenShareNotificationHandle screenShareNotificationHandle;

    public static boolean isNeedScreenShare() {
        return needScreenShare;
    }

    public static void setNeedScreenShare(boolean needScreenShare) {
        TupConfig.needScreenShare = needScreenShare;
    }

    public static boolean isNeedConfChat() {
        return needConfChat;
    }

    public static void setNeedConfChat(boolean needConfChat) {
        TupConfig.needConfChat = needConfChat;
    }

    public static boolean isEnableExternalCapture() {
        return isEnableExternalCapture;
    }

    public static void setIsEnableExternalCapture(boolean isEnableExternalCapture) {
        TupConfig.isEnableExternalCapture = isEnableExternalCapture;
    }

    public static IScreenShareNotificationHandle getScreenShareNotificationHandle() {
        return screenShareNotificationHandle;
    }

    /**
     * AppStateTest reads this handle to build the screen-share notification for the current
     * conference.
     */
    public static void setScreenShareNotificationHandle(IScreenShareNotificationHandle handle) {
        TupConfig.screenShareNotificationHandle = handle;
    }
}
