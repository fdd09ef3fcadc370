// Stand-in for the conference UI's media server choice (MCU or RTC; undefined lets the server type decide).
package com.huawei.hwmconf.sdk.model.conf.entity;

public enum MediaServerType {
    AV_TYPE_UNDEFINED,
    AV_TYPE_MCU,
    AV_TYPE_RTC
}
