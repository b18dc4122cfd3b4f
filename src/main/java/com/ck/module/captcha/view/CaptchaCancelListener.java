/*
 * Reports a captcha cancel to the CaptchaCallback. The exception is an auto_login dialog closed
 * through the close button, which CaptchaCloseListener reports through the login callback instead.
 * Back via CaptchaReturnListener leaves closedByUser false, so onCancel fires.
 */
package com.ck.module.captcha.view;

import android.content.DialogInterface;

import com.ck.module.captcha.CaptchaCallback;

class CaptchaCancelListener implements DialogInterface.OnCancelListener {
    final String action;
    final CaptchaCallback callback;

    CaptchaCancelListener(String action, CaptchaCallback callback) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (!this.action.equals("auto_login") || !CaptchaDialog.closedByUser) {
            if (callback != null) {
                callback.onCancel();
            }
        }
    }
}
