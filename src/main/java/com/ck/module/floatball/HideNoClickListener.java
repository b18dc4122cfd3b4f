/*
 * Handles the hide dialog's no button: it records ball_hide_button_no, calls onHideCancel when a
 * listener exists, then dismisses the dialog.
 */
package com.ck.module.floatball;

import android.view.View;

import com.ck.module.track.TrackManager;

class HideNoClickListener implements View.OnClickListener {
    final HideTipsDialog dialog;

    HideNoClickListener(HideTipsDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        TrackManager.nodeLog(this.dialog.mContext, "ball_hide_button_no");
        if (this.dialog.listener != null) {
            this.dialog.listener.onHideCancel();
        }

        this.dialog.dismiss();
    }
}
