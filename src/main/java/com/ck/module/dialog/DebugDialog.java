/*
 * Shows a debug message dialog on the BaseDialog framework whose cancel and confirm buttons report
 * to a DebugCallback and then dismiss. The constructor or updateData stores the message and the
 * callback. onCreateView inflates the layout and caches the views. setUiBeforeShow fills in the
 * text and attaches new listeners, which read the current fields.
 */
package com.ck.module.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.dialog.BaseDialog;

public class DebugDialog extends BaseDialog<DebugDialog> {
    private String message;
    private TextView debugText;

    private Button cancelButton;
    private Button confirmButton;

    DebugCallback callback;

    public DebugDialog(Context context, String message, DebugCallback callback) {
        super(context, false);
        this.callback = callback;
        this.message = message;
    }

    /**
     * Replaces the message and the callback; listeners read dialog.callback at click time, so a
     * new callback applies to later clicks, but new text appears only when setUiBeforeShow runs
     * again.
     */
    public void updateData(String message, DebugCallback callback) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public View onCreateView() {
        View view = LayoutInflater.from(mContext).inflate(
                ResourceUtils.getLayoutId("cksdk_common_debug_layout", mContext),
                null);



        debugText = view.findViewById(ResourceUtils.getIdId("rsdk_common_dl_debug_tv", mContext));

        cancelButton = view.findViewById(ResourceUtils.getIdId("rsdk_common_dl_cancel", mContext));
        confirmButton = view.findViewById(ResourceUtils.getIdId("rsdk_common_dl_confirm", mContext));



        // Back press and outside touches are both turned off, so the buttons are the only way to
        // close it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        return view;
    }

    @Override
    public void setUiBeforeShow() {

        if (!TextUtils.isEmpty(this.message)) {
            debugText.setText(this.message);
        }
        cancelButton.setOnClickListener(new DebugCancelClickListener(this));
        confirmButton.setOnClickListener(new DebugConfirmClickListener(this));
    }
}
