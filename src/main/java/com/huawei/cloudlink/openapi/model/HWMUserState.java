/*
 * User presence states with their numeric codes and labels. enumOf maps a code back to its
 * constant.
 */
package com.huawei.cloudlink.openapi.model;

import com.huawei.hwmfoundation.hook.annotation.OpenSdkClass;

/**
 * 用户状态
 */
@OpenSdkClass(name = "HWMUserState")
public enum HWMUserState {
    /**
     * 空闲状态
     */
    HWM_STATE_IDLE(0, "空闲状态"),

    /**
     * 在会议中
     */
    HWM_STATE_IN_CONF(1, "在会议中"),

    /**
     * 在呼叫中
     */
    HWM_STATE_IN_CALL(2, "在呼叫中");

    private int index;
    private String description;

    HWMUserState(int index, String description) {
        this.index = index;
        this.description = description;
    }

    /**
     * This is a linear scan over the constants. An unknown code such as 5 yields HWM_STATE_IDLE,
     * never null.
     */
    public static HWMUserState enumOf(int index) {
        for (HWMUserState type : HWMUserState.values()) {
            if (type.index == index) {
                return type;
            }
        }
        return HWM_STATE_IDLE;
    }

    public int getIndex() {
        return index;
    }

    public String getDescription() {
        return description;
    }
}
