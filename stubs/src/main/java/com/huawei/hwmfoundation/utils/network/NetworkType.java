// Stand-in for the foundation module's network type.
package com.huawei.hwmfoundation.utils.network;

public enum NetworkType {
    NETWORK_NONE,
    NETWORK_WIFI,
    NETWORK_MOBILE,
    NETWORK_ETHERNET,
    NETWORK_OTHER
}
