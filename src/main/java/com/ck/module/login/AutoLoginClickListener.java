/*
 * Handles the switch button: logs the tap and sets clicked before dismissing, so the dismiss
 * listener reports true.
 */
package com.ck.module.login;

import android.view.View;

import com.ck.module.track.TrackManager;

class AutoLoginClickListener implements View.OnClickListener {
    final AutoLoginDialog dialog;

    AutoLoginClickListener(AutoLoginDialog autoLoginDialog) {
        dialog = autoLoginDialog;
    }

    public void onClick(View view) {
        TrackManager.nodeLog(dialog.mContext, "autologin_button_new");
        dialog.clicked = true;
        dialog.dismiss();
    }
}
