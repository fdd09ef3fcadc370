// Stand-in for the conference UI's in-meeting screen: shows the conference subject or the peer's name from its extras.
package com.huawei.hwmconf.presentation.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.huawei.hwmconf.presentation.router.ConfRouter;

public class InMeetingBaseActivity extends Activity {
    private TextView titleView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        titleView = new TextView(this);
        setContentView(titleView);
        showTitle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        showTitle(intent);
    }

    private void showTitle(Intent intent) {
        String subject = intent == null ? null : intent.getStringExtra(ConfRouter.EXTRA_SUBJECT);
        String peerName = intent == null ? null : intent.getStringExtra(ConfRouter.EXTRA_PEER_NAME);
        titleView.setText(!TextUtils.isEmpty(subject) ? subject : peerName == null ? "" : peerName);
    }
}
