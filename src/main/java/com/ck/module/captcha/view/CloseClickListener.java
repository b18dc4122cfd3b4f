/*
 * Handles the close button: it logs the click, cancels this dialog, then cancels the login flow
 * through LoginManager.
 */
package com.ck.module.captcha.view;

import android.view.View;

import com.ck.module.login.LoginManager;
import com.ck.module.track.TrackManager;

/**
 * 关闭按钮
 */
class CloseClickListener implements View.OnClickListener {
    final SliderCaptchaDialog dialog;

    CloseClickListener(SliderCaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // ---------- 埋点：click_slider_close ---------- //
        TrackManager.nodeLog(dialog.mContext, "click_slider_close");

        // Android's Dialog.cancel delivers the cancel listener through a message, so the flag set
        // next is already true when DialogCancelListener checks it.
        dialog.cancel();
        SliderCaptchaDialog.cancelledByUser = true;
        // auto_login reports onCancel to the login callback; any other action cancels the login
        // dialog itself.
        if (dialog.action.equals("auto_login")) {
            LoginManager.getInstance().getLoginCallback().onCancel("");
        } else {
            LoginManager.getInstance().getLoginDialog().cancel();
        }
    }
}
