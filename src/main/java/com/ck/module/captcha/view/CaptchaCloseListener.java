/*
 * Close button: logs click_graph_close, cancels the captcha, then ends the login flow. For
 * auto_login it calls the login callback's onCancel; otherwise it cancels the login dialog.
 */
package com.ck.module.captcha.view;

import android.view.View;

import com.ck.module.login.LoginManager;
import com.ck.module.track.TrackManager;

class CaptchaCloseListener implements View.OnClickListener {
    final CaptchaDialog dialog;

    CaptchaCloseListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TrackManager.nodeLog(dialog.mContext, "click_graph_close");
        // Dialog.cancel posts the cancel event through a handler, so the flag set next is already
        // true when CaptchaCancelListener runs.
        dialog.cancel();
        CaptchaDialog.closedByUser = true;
        if (dialog.loginType.equals("auto_login")) {
            LoginManager.getInstance().getLoginCallback().onCancel("");
            return;
        }
        LoginManager.getInstance().getLoginDialog().cancel();
    }
}
