// Stand-in for the meeting engine's conference record modes (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum ConfRecordMode {
    CONF_RECORD_DISABLE, CONF_RECORD_RECORD
}
