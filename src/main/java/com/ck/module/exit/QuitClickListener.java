/*
 * Handles the exit dialog's quit button. It logs a tracking node, calls the listener's onQuit,
 * which requires listener to be set, and then dismisses the dialog.
 */
package com.ck.module.exit;

import android.view.View;

import com.ck.module.track.TrackManager;

class QuitClickListener implements View.OnClickListener {
    final NormalExitDialog dialog;

    QuitClickListener(NormalExitDialog normalExitDialog) {
        this.dialog = normalExitDialog;
    }

    @Override
    public void onClick(View view) {
        TrackManager.nodeLog(this.dialog.mContext, "quit_button_quit1");
        this.dialog.listener.onConfirm();
        this.dialog.dismiss();
    }
}
