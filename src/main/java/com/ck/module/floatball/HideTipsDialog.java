/*
 * A two-button dialog whose views are inflated and found by resource name in onCreateView.
 * setUiBeforeShow then gives each button a click listener that holds this dialog and its
 * HideActionListener. show logs the ball_hide_index tracking node each time the dialog appears.
 */
package com.ck.module.floatball;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.ck.framework.util.ResourceUtils;
import com.ck.framework.view.dialog.BaseDialog;

public class HideTipsDialog extends BaseDialog<HideTipsDialog> {

    private LinearLayout contentLayout;
    private Button cancelButton;
    private Button hideButton;
    HideActionListener listener;

    public HideTipsDialog(Context context, HideActionListener listener) {
        super(context, true);

        this.listener = listener;
    }

    @Override
    public View onCreateView() {
        View v = LayoutInflater
                .from(this.mContext)
                .inflate(
                        ResourceUtils.getLayoutId(
                                "cksdk_fw_hide_tips_layout",
                                this.mContext), null);

        contentLayout = (LinearLayout) v.findViewById(ResourceUtils.getIdId(
                "rsdk_fw_ht_content_ly", this.mContext));
        cancelButton = (Button)v.findViewById(ResourceUtils.getIdId(
                "rsdk_fw_ht_cancel_btn", this.mContext));
        hideButton = (Button)v.findViewById(ResourceUtils.getIdId(
                "rsdk_fw_ht_hide_btn", this.mContext));

        // The back key cancels the dialog through DialogCancelListener, but a touch outside it
        // does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        setOnCancelListener(new DialogCancelListener(this));

        return v;
    }

    @Override
    public void setUiBeforeShow() {
        // The buttons are assigned in onCreateView, so the listeners are attached here, after
        // those views exist.
        this.cancelButton.setOnClickListener(new HideNoClickListener(this));
        this.hideButton.setOnClickListener(new HideYesClickListener(this));
    }

    @Override
    public void show() {
        // Tracking is logged only after super.show() returns, once per call.
        super.show();
        com.ck.module.track.TrackManager.nodeLog(this.mContext, "ball_hide_index");
    }
}
