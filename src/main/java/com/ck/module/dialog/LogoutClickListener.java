/*
 * Switch-mode corner button handler. It logs a tracking node, dismisses the dialog (which also
 * cancels the countdown), then reports logout done to LoginManager; the result listener is not
 * called.
 */
package com.ck.module.dialog;

import android.view.View;

import com.ck.module.login.LoginManager;
import com.ck.module.track.TrackManager;

class LogoutClickListener implements View.OnClickListener {
    final IdVerifyDialog dialog;

    LogoutClickListener(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        TrackManager.nodeLog(dialog.mContext, "ball_real_button_logout_new");
        dialog.dismiss();
        LoginManager.getInstance().onLogoutDone();
    }
}
