// Stand-in for the foundation module's network change listener.
package com.huawei.hwmfoundation.utils.network;

public interface NetworkChangeObserver {
    void onNetworkConnected(NetworkType networkType);

    void onNetworkDisconnected();
}
