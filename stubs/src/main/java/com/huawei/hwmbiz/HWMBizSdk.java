// Stand-in for the biz layer's entry point: keeps the init settings, wires their listeners and hands out the biz APIs.
package com.huawei.hwmbiz;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import com.huawei.hwmbiz.contact.api.HeadPortraitInfoApi;
import com.huawei.hwmbiz.login.api.LoginApiV2;
import com.huawei.hwmbiz.setting.api.PrivateConfigApi;
import com.huawei.hwmbiz.setting.api.PublicConfigApi;
import com.huawei.hwmfoundation.hook.api.HookHandler;
import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmfoundation.utils.network.NetworkChangeObserver;
import com.huawei.hwmfoundation.utils.network.NetworkType;
import com.huawei.hwmlogger.HCLog;

public final class HWMBizSdk {
    private static final String TAG = "HWMBizSdk";

    private static final LoginApiV2 LOGIN_API_V2 = new LoginApiV2();

    private static final PublicConfigApi PUBLIC_CONFIG_API = new PublicConfigApi();

    private static final PrivateConfigApi PRIVATE_CONFIG_API = new PrivateConfigApi();

    private static final HeadPortraitInfoApi HEAD_PORTRAIT_INFO_API = new HeadPortraitInfoApi();

    private static volatile Application application;

    private static volatile BizSdkConfig bizSdkConfig;

    private static volatile IBizOpenApi bizOpenApi;

    private static ConnectivityManager connectivityManager;

    private static ConnectivityManager.NetworkCallback networkCallback;

    private HWMBizSdk() {
    }

    public static synchronized void init(Application app, BizSdkConfig config, IBizOpenApi openApi) {
        application = app;
        bizSdkConfig = config;
        bizOpenApi = openApi;
        HookHandler.setApiHookListener(config == null ? null : config.getApiHookListener());
        UiHook.setUiHookListener(config == null ? null : config.getUiHookListener());
        watchNetwork(app, config == null ? null : config.getNetWorkChangeHandle());
        LOGIN_API_V2.init();
        HCLog.i(TAG, "init " + config);
    }

    private static void watchNetwork(Application app, NetworkChangeObserver observer) {
        if (connectivityManager != null && networkCallback != null) {
            try {
                connectivityManager.unregisterNetworkCallback(networkCallback);
            } catch (RuntimeException e) {
                HCLog.w(TAG, "unregister network callback failed: " + e);
            }
        }
        connectivityManager = null;
        networkCallback = null;
        if (app == null || observer == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                observer.onNetworkConnected(typeOf(manager.getNetworkCapabilities(network)));
            }

            @Override
            public void onLost(Network network) {
                observer.onNetworkDisconnected();
            }
        };
        try {
            manager.registerDefaultNetworkCallback(callback);
            connectivityManager = manager;
            networkCallback = callback;
        } catch (RuntimeException e) {
            HCLog.e(TAG, "register network callback failed: " + e);
        }
    }

    private static NetworkType typeOf(NetworkCapabilities capabilities) {
        if (capabilities == null) {
            return NetworkType.NETWORK_OTHER;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            return NetworkType.NETWORK_WIFI;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            return NetworkType.NETWORK_MOBILE;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
            return NetworkType.NETWORK_ETHERNET;
        }
        return NetworkType.NETWORK_OTHER;
    }

    public static Application getApplication() {
        return application != null ? application : Login.getApplication();
    }

    public static BizSdkConfig getBizSdkConfig() {
        return bizSdkConfig;
    }

    public static IBizOpenApi getBizOpenApi() {
        return bizOpenApi;
    }

    public static LoginApiV2 getLoginApiV2() {
        return LOGIN_API_V2;
    }

    public static PublicConfigApi getPublicConfigApi() {
        return PUBLIC_CONFIG_API;
    }

    public static PrivateConfigApi getPrivateConfigApi() {
        return PRIVATE_CONFIG_API;
    }

    public static HeadPortraitInfoApi getHeadPortraitInfoApi() {
        return HEAD_PORTRAIT_INFO_API;
    }
}
