/*
 * Base kick-out reaction. onKickedOut leaves the current conference if there is one, posts
 * float-window removal and an exit toast, and then logs out. The logout result reaches
 * doAfterKickOut through KickOutLogoutCallback, so subclasses decide what happens once the user is
 * logged out.
 */
package com.huawei.cloudlink.openapi.dependency.kickout;

import android.support.annotation.Nullable;

import com.huawei.cloudlink.permission.R;
import com.huawei.hwmbiz.HWMBizSdk;
import com.huawei.hwmbiz.eventbus.KickOutState;
import com.huawei.hwmcommonui.ui.popup.toast.ToastBuilder;
import com.huawei.hwmconf.presentation.ConfUIConfig;
import com.huawei.hwmconf.presentation.view.floatwindow.FloatWindowsManager;
import com.huawei.hwmconf.sdk.util.ConfMsgHandler;
import com.huawei.hwmconf.sdk.util.Utils;
import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;
import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.SDKERR;

@OpenSdkClass(name = "KickOutSilentHandle")
public abstract class KickOutSilentHandle implements IKickOutHandle {
    private static final String TAG = "KickOutSilentHandle";

    private void handleKickOut(KickOutState state) {
        HCLog.i(TAG, " leaveConf ");
        if (NativeSDK.getConfMgrApi().isInConf()) {
            // Conference UI resources are cleared whichever way the leave request ends.
            NativeSDK.getConfCtrlApi().leaveConf(new SdkCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    //释放资源
                    ConfUIConfig.getInstance().clearConfUIResource();
                }

                @Override
                public void onFailed(SDKERR reason) {
                    ConfUIConfig.getInstance().clearConfUIResource();
                }
            });
            //释放所有的悬浮窗
            ConfMsgHandler.getInstance().getGlobalHandler().post(() -> {
                FloatWindowsManager.getInstance().removeAllFloatWindow(Utils.getApp());
                //Toast提示
                ToastBuilder.getInstance().setmContextReference(Utils.getApp())
                        .setmText(Utils.getResContext().getString(R.string.hwmconf_exit))
                        .setmDuration(2000)
                        .showToast();
            });
            // Logout is requested right after the leave request is sent, without waiting for its
            // callback, so the two may complete in either order.
            dealLogout(state);
        } else {
            dealLogout(state);
        }
    }

    private void dealLogout(KickOutState state) {
        HWMBizSdk.getLoginApiV2().logout(new KickOutLogoutCallback(this, state));
    }

    @Override
    public void onKickedOut(@Nullable KickOutState state) {
        handleKickOut(state);
    }

    /**
     * Called once logout finishes. After a success it runs only when an activity was current
     * during badge clearing; after a failure it always runs.
     */
    public abstract void doAfterKickOut(@Nullable KickOutState state);
}
