// Stand-in for the biz layer's enterprise push message event (EventBus), shown once as a dialog.
package com.huawei.hwmbiz.eventbus;

import com.huawei.hwmsdk.enums.PushUserMessageType;

public class EnterprisePushMessageState {
    private final boolean registerCorp;

    private final PushUserMessageType message;

    private String messageStr = "";

    private boolean dialogShow;

    public EnterprisePushMessageState(boolean registerCorp, PushUserMessageType message) {
        this.registerCorp = registerCorp;
        this.message = message;
    }

    public PushUserMessageType getMessage() {
        return message;
    }

    public String getMessageStr() {
        return messageStr;
    }

    public void setMessageStr(String messageStr) {
        this.messageStr = messageStr;
    }

    public boolean isRegisterCorp() {
        return registerCorp;
    }

    public boolean isDialogShow() {
        return dialogShow;
    }

    public void setDialogShow(boolean dialogShow) {
        this.dialogShow = dialogShow;
    }
}
