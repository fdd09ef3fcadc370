// Stand-in for the common UI module's dialog builder: an AlertDialog with a message and one button per action.
package com.huawei.hwmcommonui.ui.popup.dialog.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huawei.hwmfoundation.hook.uihook.UiHook;
import com.huawei.hwmlogger.HCLog;

import java.util.ArrayList;
import java.util.List;

public class BaseDialogBuilder {
    private static final String TAG = "BaseDialogBuilder";

    public interface OnDialogButtonClick {
        void onClick(Dialog dialog, Button button, int index);
    }

    private final Activity activity;
    private final List<String> actionTexts = new ArrayList<>();
    private final List<OnDialogButtonClick> actionListeners = new ArrayList<>();
    private String message;
    private int messagePosition = Gravity.START;
    private boolean cancelable = true;
    private boolean canceledOnTouchOutside = true;

    public BaseDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public BaseDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public BaseDialogBuilder setMessagePosition(int gravity) {
        this.messagePosition = gravity;
        return this;
    }

    public BaseDialogBuilder setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
        return this;
    }

    public BaseDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        return this;
    }

    public BaseDialogBuilder addAction(String text, OnDialogButtonClick listener) {
        actionTexts.add(text);
        actionListeners.add(listener);
        return this;
    }

    public Dialog show() {
        if (activity == null || activity.isFinishing()) {
            HCLog.e(TAG, "no activity to show the dialog on");
            return null;
        }
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView messageView = new TextView(activity);
        messageView.setText(message);
        messageView.setGravity(messagePosition);
        content.addView(messageView);
        LinearLayout buttons = new LinearLayout(activity);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(buttons);

        final AlertDialog dialog = new AlertDialog.Builder(activity).setView(content).setCancelable(cancelable).create();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        final String page = activity.getClass().getName();
        for (int i = 0; i < actionTexts.size(); i++) {
            final int index = i;
            final Button button = new Button(activity);
            button.setText(actionTexts.get(i));
            button.setOnClickListener(v -> {
                UiHook.viewClick(page, "dialog_button_" + index);
                OnDialogButtonClick listener = actionListeners.get(index);
                if (listener != null) {
                    listener.onClick(dialog, button, index);
                } else {
                    dialog.dismiss();
                }
            });
            buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        }
        dialog.show();
        return dialog;
    }
}
