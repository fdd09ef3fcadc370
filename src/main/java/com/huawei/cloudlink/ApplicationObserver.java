/*
 * Turns the ON_START and ON_STOP events of the lifecycle it observes into SDK foreground and
 * background switches, then posts an ApplicationState event on the default EventBus. Going to the
 * background switches the SDK whenever it is initialized. Going to the foreground also requires
 * that the join type is not anonymous and that there is neither a call nor a conference. Both
 * handlers post their event on every path, including when the SDK is not initialized, so
 * subscribers such as EventbusHandle see every transition.
 */
package com.huawei.cloudlink;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;

import com.huawei.hwmconf.presentation.router.ConfRouter;
import com.huawei.hwmfoundation.eventbus.ApplicationState;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.SdkPreInit;

import org.greenrobot.eventbus.EventBus;

/**
 * Lifecycle Observer,主要用来知道当前app是bg还是fg
 */
public class ApplicationObserver implements LifecycleObserver {

    private static final String logTag = ApplicationObserver.class.getSimpleName();

    public ApplicationObserver() {
        HCLog.v(logTag, "invoke ApplicationObserver constructor");
    }

    /**
     * app进入前台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    void onForeground() {
        HCLog.d(logTag, "onForeground!");
        if (SdkPreInit.getInstance().isInit()) {
            // equals is called on the value returned by getJoinConfType, so that value must not be
            // null when the SDK is initialized.
            if(!ConfRouter.getJoinConfType().equals(ConfRouter.ACTION_ANONYMOUS_JOIN_CONF)) { //匿名入会时不切换前台
                boolean inCall = NativeSDK.getCallApi().isInCall();
                boolean inConf = NativeSDK.getConfMgrApi().isInConf();
                // The foreground switch happens only when both checks are false; being in either a
                // call or a conference skips it.
                if (!inCall && !inConf) { //不在call和会议时
                    NativeSDK.getLoginApi().switchToForeground();
                } else {
                    HCLog.d(logTag, " onForeground not in call or in conf do nothing ");
                }
            } else {
                HCLog.d(logTag, " onForeground do nothing ");
            }
        } else {
            HCLog.w(logTag, " onForeground sdk is not init ");
        }
        // Posted outside every branch, so the FOREGROUND state goes out whatever the SDK checks
        // decided.
        EventBus.getDefault().post(new ApplicationState(ApplicationState.State.FOREGROUND));
    }

    /**
     * app退到后台
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    void onBackground() {
        HCLog.d(logTag, "onBackground!");
        if (SdkPreInit.getInstance().isInit()) {
            NativeSDK.getLoginApi().switchToBackground();
        } else {
            HCLog.w(logTag, " onBackground sdk is not init ");
        }
        // Posted whether or not the SDK is initialized, matching onForeground.
        EventBus.getDefault().post(new ApplicationState(ApplicationState.State.BACKGROUND));
    }

}
