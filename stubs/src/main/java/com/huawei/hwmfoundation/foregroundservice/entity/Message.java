// Stand-in for the foundation module's foreground-service notification content.
package com.huawei.hwmfoundation.foregroundservice.entity;

import android.app.PendingIntent;

public class Message {
    private int smallIcon;
    private String contentTitle;
    private String contentText;
    private PendingIntent intent;

    public int getSmallIcon() {
        return smallIcon;
    }

    public Message setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
        return this;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    public Message setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        return this;
    }

    public String getContentText() {
        return contentText;
    }

    public Message setContentText(String contentText) {
        this.contentText = contentText;
        return this;
    }

    public PendingIntent getIntent() {
        return intent;
    }

    public Message setIntent(PendingIntent intent) {
        this.intent = intent;
        return this;
    }
}
