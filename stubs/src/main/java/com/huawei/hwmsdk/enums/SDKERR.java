// Stand-in for the meeting engine's error codes (the native SDK is not available here; values are plain choices).
package com.huawei.hwmsdk.enums;

public enum SDKERR {
    SDKERR_SUCCESS(0, "success"),
    SDKERR_UNKOWN(1, "unknown error"),
    SDKERR_INVALID_PARAM(2, "invalid parameter"),
    SDKERR_NOT_LOGIN(4, "not logged in"),
    SDKERR_IN_CONF_OR_CALL(5, "conf or call has existed"),
    SDKERR_NOT_IN_CONF(6, "not in a conference"),
    SDKERR_NOT_IN_CALL(7, "not in a call"),
    SDKERR_NO_PERMISSION(8, "no permission"),
    SDKERR_CONF_ENDED_BY_HOST(9, "conference ended by the host"),
    SDKERR_CONF_CANCELED(10, "conference canceled"),
    SDKERR_CALL_HANGUP(11, "call hung up"),
    SDKERR_LOGIN_ACCOUNT_OR_PASSWORD_ERROR(100, "account or password error"),
    SDKERR_LOGIN_ACCOUNT_LOCKED(101, "account locked"),
    SDKERR_LOGIN_TOKEN_INVALID(102, "token invalid"),
    CMS_USER_TOKEN_AUTH_FAILED(200, "token authentication failed"),
    CMS_CONF_AUTHEN_NEED_PASSWORD(201, "conference password needed"),
    CMS_CONF_DATA_NOT_FOUND(202, "conference data not found"),
    CMS_CONF_NOT_FOUND_OR_AUTH_FAILED(203, "conference not found or password wrong"),
    CMS_AUTH_INVALID_UUID(204, "phone verification needed"),
    CMS_ONLINE_CONF_IN_COMMUNAL(205, "another conference is in progress"),
    CMS_VMR_IN_USE(206, "the VMR is in use"),
    SDKERR_IM_GROUP_NOT_FOUND(300, "IM group not found");

    private final int value;

    private final String description;

    SDKERR(int value, String description) {
        this.value = value;
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public String getDescription() {
        return description;
    }
}
