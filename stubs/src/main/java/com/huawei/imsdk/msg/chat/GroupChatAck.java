// Stand-in for the IM SDK's group message acknowledgement (the IM SDK is not available here).
package com.huawei.imsdk.msg.chat;

public class GroupChatAck {
    private final long groupId;

    private final long msgId;

    private final long timestamp;

    public GroupChatAck(long groupId, long msgId, long timestamp) {
        this.groupId = groupId;
        this.msgId = msgId;
        this.timestamp = timestamp;
    }

    public long getGroupId() {
        return groupId;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
