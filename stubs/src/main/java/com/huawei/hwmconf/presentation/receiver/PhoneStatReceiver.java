// Stand-in for the conference UI's phone-state receiver: follows whether a phone (GSM) call is ringing or in progress.
package com.huawei.hwmconf.presentation.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.huawei.hwmlogger.HCLog;

public class PhoneStatReceiver extends BroadcastReceiver {
    private static final String TAG = "PhoneStatReceiver";

    private static volatile boolean phoneBusy;

    public static boolean isPhoneBusy() {
        return phoneBusy;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent == null ? null : intent.getAction();
        if (Intent.ACTION_NEW_OUTGOING_CALL.equals(action)) {
            phoneBusy = true;
        } else if (TelephonyManager.ACTION_PHONE_STATE_CHANGED.equals(action)) {
            phoneBusy = !TelephonyManager.EXTRA_STATE_IDLE.equals(intent.getStringExtra(TelephonyManager.EXTRA_STATE));
        } else {
            return;
        }
        HCLog.i(TAG, "phone busy: " + phoneBusy);
    }
}
