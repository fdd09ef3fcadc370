// Stand-in for the biz layer's error table (codes and messages of the stand-in's own choosing).
package com.huawei.hwmbiz.exception;

public enum Error {
    Common_Api_ArgsError(10001, "Invalid argument"),
    Common_Api_ServerUnknowError(10002, "Unknown server error"),
    Common_Network_Disconnected(10003, "Network disconnected"),
    Common_File_ReadError(10004, "File does not exist or cannot be read"),
    Contact_CONTACT_NotExisted(20001, "Contact does not exist"),
    Login_ERR_Sip_TimeOut(30001, "SIP registration timed out"),
    Logout_ERR_HasNotLogin(30002, "Not logged in");

    private final int code;

    private final String message;

    Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
