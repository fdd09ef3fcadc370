// Stand-in for the IM SDK client: delivers raw messages to the current conference's IM group (the IM SDK is not available here).
package com.huawei.imsdk;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.NativeSDK;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.MeetingInfo;
import com.huawei.imsdk.msg.chat.GroupChatAck;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class HwMClient {
    private static final String TAG = "HwMClient";

    private static final HwMClient INSTANCE = new HwMClient();

    private final Map<Long, List<byte[]>> groupMessages = new HashMap<>();

    private long msgSeq;

    private HwMClient() {
    }

    public static HwMClient getInstance() {
        return INSTANCE;
    }

    public void hwMSendRtmRawMessage(long groupId, byte[] raw, long timeoutMs, boolean needAck, Object extra,
            HwMResultCallback<GroupChatAck> callback) {
        String requestId;
        GroupChatAck ack = null;
        MeetingInfo meeting = NativeSDK.getConfStateApi().getMeetingInfo();
        boolean member = meeting != null && String.valueOf(groupId).equals(meeting.getImGroupId());
        synchronized (this) {
            requestId = String.valueOf(++msgSeq);
            if (member && raw != null && raw.length > 0) {
                List<byte[]> list = groupMessages.get(groupId);
                if (list == null) {
                    list = new ArrayList<>();
                    groupMessages.put(groupId, list);
                }
                list.add(raw.clone());
                ack = new GroupChatAck(groupId, msgSeq, System.currentTimeMillis());
            }
        }
        if (callback == null) {
            return;
        }
        if (ack != null) {
            HCLog.i(TAG, "raw message " + requestId + " delivered to group " + groupId);
            callback.onSuccess(requestId, ack);
        } else if (!member) {
            callback.onFailure(requestId, SDKERR.SDKERR_IM_GROUP_NOT_FOUND.getValue(),
                    SDKERR.SDKERR_IM_GROUP_NOT_FOUND.getDescription());
        } else {
            callback.onFailure(requestId, SDKERR.SDKERR_INVALID_PARAM.getValue(), SDKERR.SDKERR_INVALID_PARAM.getDescription());
        }
    }

    public synchronized List<byte[]> getGroupMessages(long groupId) {
        List<byte[]> list = groupMessages.get(groupId);
        return list == null ? new ArrayList<byte[]>() : new ArrayList<>(list);
    }
}
