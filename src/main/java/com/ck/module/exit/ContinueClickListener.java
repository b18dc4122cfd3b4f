/*
 * Handles the exit dialog's continue button. It logs a tracking node, calls the listener's
 * onContinue, which requires listener to be set, and then dismisses the dialog.
 */
package com.ck.module.exit;

import android.view.View;

import com.ck.module.track.TrackManager;

class ContinueClickListener implements View.OnClickListener {
    final NormalExitDialog dialog;

    ContinueClickListener(NormalExitDialog normalExitDialog) {
        this.dialog = normalExitDialog;
    }

    @Override
    public void onClick(View view) {
        TrackManager.nodeLog(this.dialog.mContext, "quit_button_continue1");
        this.dialog.listener.onCancelExit();
        this.dialog.dismiss();
    }
}
