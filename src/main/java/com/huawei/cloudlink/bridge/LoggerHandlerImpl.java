/*
 * Adapts the foundation's tag-and-message logging interface onto LogUI, and is exposed to the open
 * SDK under the name JavaLoggerHandler. The constructor sets up the log output once through
 * LogUtil. Each level method puts a non-empty tag in brackets in front of the message and passes
 * the result to the LogUI call with the same letter.
 */
package com.huawei.cloudlink.bridge;

import android.text.TextUtils;

import com.huawei.hwm.logger.log.LogUI;
import com.huawei.hwm.logger.log.LogUtil;
import com.huawei.hwmfoundation.depency.IJavaLoggerHandler;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

@OpenSdkClass(name = "JavaLoggerHandler")
public class LoggerHandlerImpl implements IJavaLoggerHandler {
    public LoggerHandlerImpl(String path) {
        // Log output is set up here, at the given path with meeting.txt as the file name, so it
        // happens once for each handler built.
        LogUtil.initECSLog(false, path, "meeting.txt", 5242880, 3);
    }

    public void v(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            // Example: tag "Conf" and msg "joined" give "[Conf]joined"; a null or empty tag leaves
            // msg unchanged.
            msg = '[' + tag + ']' + msg;
        }
        LogUI.v(msg);
    }

    public void d(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            msg = '[' + tag + ']' + msg;
        }
        LogUI.d(msg);
    }

    public void i(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            msg = '[' + tag + ']' + msg;
        }
        LogUI.i(msg);
    }

    /**
     * Click records have no level of their own: they go out at info level with a [UserClick]
     * marker after any tag, e.g. "[Conf][UserClick]mute".
     */
    public void c(String tag, String msg) {
        if (TextUtils.isEmpty(tag)) {
            LogUI.i("[UserClick]" + msg);
            return;
        }
        LogUI.i("[" + tag + "]" + "[UserClick]" + msg);
    }

    public void w(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            msg = '[' + tag + ']' + msg;
        }
        LogUI.w(msg);
    }

    public void e(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            msg = '[' + tag + ']' + msg;
        }
        LogUI.e(msg);
    }

    public void j(String tag, String msg) {
        if (!TextUtils.isEmpty(tag)) {
            msg = '[' + tag + ']' + msg;
        }
        LogUI.j(msg);
    }
}
