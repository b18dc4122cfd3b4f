/*
 * Close button handler used outside switch mode. It logs a tracking node, reports cancellation to
 * the result listener if one is set, then dismisses the dialog, which also stops the countdown.
 */
package com.ck.module.dialog;

import android.view.View;

import com.ck.module.track.TrackManager;

class CloseClickListener implements View.OnClickListener {
    final IdVerifyDialog dialog;

    CloseClickListener(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        TrackManager.nodeLog(dialog.mContext, "ball_real_button_close_new");
        if (this.dialog.callback != null) {
            this.dialog.callback.onCancel();
        }
        this.dialog.dismiss();
    }
}
