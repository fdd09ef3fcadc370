// Stand-in for the meeting engine's call API (the native SDK is not available here).
package com.huawei.hwmsdk;

import android.text.TextUtils;

import com.huawei.hwmlogger.HCLog;
import com.huawei.hwmsdk.callback.simple.ConfCallNotifyCallback;
import com.huawei.hwmsdk.common.SdkCallback;
import com.huawei.hwmsdk.enums.CallType;
import com.huawei.hwmsdk.enums.SDKERR;
import com.huawei.hwmsdk.model.result.CallBasicMemberInfo;
import com.huawei.hwmsdk.model.result.CallRecordInfo;
import com.huawei.hwmsdk.model.result.StartCallInfo;
import com.huawei.hwmsdk.model.result.StartCallResult;

public class CallApi {
    private static final String TAG = "CallApi";

    private final MeetingService service = MeetingService.getInstance();

    private int callSeq;

    CallApi() {
    }

    public void startCall(StartCallInfo info, SdkCallback<StartCallResult> callback) {
        CallBasicMemberInfo callee = info == null ? null : info.getCalleeInfo();
        SDKERR error = null;
        MeetingService.Call call = null;
        synchronized (service) {
            if (!service.isSignedIn()) {
                error = SDKERR.SDKERR_NOT_LOGIN;
            } else if (service.currentCall != null || service.currentConf != null) {
                error = SDKERR.SDKERR_IN_CONF_OR_CALL;
            } else if (callee == null || TextUtils.isEmpty(callee.getNumber()) && TextUtils.isEmpty(callee.getName())) {
                error = SDKERR.SDKERR_INVALID_PARAM;
            } else {
                String number = TextUtils.isEmpty(callee.getNumber()) ? callee.getName() : callee.getNumber();
                MeetingService.User peer = service.findUserByNumber(number);
                if (peer == service.self) {
                    error = SDKERR.SDKERR_INVALID_PARAM;
                } else {
                    call = new MeetingService.Call();
                    call.callId = String.valueOf(++callSeq);
                    call.callType = info.getCallType() == null ? CallType.IP_AUDIO : info.getCallType();
                    call.peerNumber = peer == null ? number : peer.number;
                    call.peerName = peer != null ? peer.name : TextUtils.isEmpty(callee.getName()) ? number : callee.getName();
                    call.startTime = System.currentTimeMillis();
                    call.connected = true;
                    service.currentCall = call;
                }
            }
        }
        if (error != null) {
            LoginApi.fail(callback, error);
            return;
        }
        HCLog.i(TAG, "call " + call.callId + " started, " + call.callType);
        NativeSDK.getDeviceMgrApi().openCamera(call.callType == CallType.IP_VIDEO && info.getIsCamOn());
        if (callback != null) {
            callback.onSuccess(new StartCallResult().setCallId(call.callId));
        }
    }

    public boolean isInCall() {
        return service.currentCall != null;
    }

    public boolean isCallConnected() {
        MeetingService.Call call = service.currentCall;
        return call != null && call.connected;
    }

    public boolean isVideoCall() {
        MeetingService.Call call = service.currentCall;
        return call != null && call.callType == CallType.IP_VIDEO;
    }

    public void endCall(SdkCallback<Void> callback) {
        CallRecordInfo record = finishCall(SDKERR.SDKERR_SUCCESS);
        if (record == null) {
            LoginApi.fail(callback, SDKERR.SDKERR_NOT_IN_CALL);
            return;
        }
        if (callback != null) {
            callback.onSuccess(null);
        }
        notifyEnded(record);
    }

    CallRecordInfo finishCall(SDKERR reason) {
        synchronized (service) {
            MeetingService.Call call = service.currentCall;
            if (call == null) {
                return null;
            }
            service.currentCall = null;
            return new CallRecordInfo().setCallType(call.callType).setPeerName(call.peerName)
                    .setPeerNumber(call.peerNumber).setIsCallOut(true).setIsConnected(call.connected)
                    .setStartTime(call.startTime).setEndTime(System.currentTimeMillis()).setEndReason(reason);
        }
    }

    void notifyEnded(CallRecordInfo record) {
        HCLog.i(TAG, "call ended: " + record.getEndReason());
        for (ConfCallNotifyCallback notify : service.callCallbacks) {
            notify.onEndCallNotify(record);
        }
    }

    public void addCallNotifyCallback(ConfCallNotifyCallback callback) {
        NativeSDK.register(service.callCallbacks, callback, "ConfCallNotifyCallback");
    }
}
