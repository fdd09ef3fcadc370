/*
 * Relays connectivity changes to a UserTrackHelper. Both connect and disconnect are logged and
 * then reported through the same networkChange call, so the helper is not told which way the
 * network changed.
 */
package com.huawei.cloudlink.bridge;

import com.huawei.hwmfoundation.utils.network.NetworkChangeObserver;
import com.huawei.hwmfoundation.utils.network.NetworkType;
import com.huawei.hwmlogger.HCLog;

public class NetworkChangeListener implements NetworkChangeObserver {
    static final String TAG = NetworkChangeListener.class.getSimpleName();
    private UserTrackHelper eventHub;

    public NetworkChangeListener(UserTrackHelper helper) {
        this.eventHub = helper;
    }

    public void onNetworkConnected(NetworkType networkType) {
        HCLog.i(TAG, "network connect, network type: " + networkType);
        // A null helper is tolerated; the event is then only logged.
        if (this.eventHub != null) {
            this.eventHub.networkChange();
        }
    }

    public void onNetworkDisconnected() {
        HCLog.i(TAG, "network disconnect.");
        if (this.eventHub != null) {
            this.eventHub.networkChange();
        }
    }
}
