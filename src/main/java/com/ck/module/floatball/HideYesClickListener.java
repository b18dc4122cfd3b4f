/*
 * Handles the hide dialog's yes button: it records ball_hide_button_yes, calls onHideConfirm when
 * a listener exists, then dismisses the dialog.
 */
package com.ck.module.floatball;

import android.view.View;

import com.ck.module.track.TrackManager;

class HideYesClickListener implements View.OnClickListener {
    final HideTipsDialog dialog;

    HideYesClickListener(HideTipsDialog dialog2) {
        this.dialog = dialog2;
    }

    @Override
    public void onClick(View view) {
        TrackManager.nodeLog(dialog.mContext, "ball_hide_button_yes");
        if (this.dialog.listener != null) {
            this.dialog.listener.onHideConfirm();
        }

        this.dialog.dismiss();
    }
}
