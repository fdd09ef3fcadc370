// Stand-in for the meeting engine's TLS verify modes (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum VerifyMode {
    VERIFY_MODE_NONE, VERIFY_MODE_SERVER
}
