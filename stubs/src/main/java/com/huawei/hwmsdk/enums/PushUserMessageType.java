// Stand-in for the meeting engine's user messages the server pushes (the native SDK is not available here).
package com.huawei.hwmsdk.enums;

public enum PushUserMessageType {
    USER_DELETE, USER_JOIN_THE_CORP, USER_LEAVE_THE_CORP
}
