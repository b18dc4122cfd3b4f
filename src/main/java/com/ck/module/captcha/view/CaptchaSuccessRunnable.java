/*
 * Runs 200 ms after showTips. It delivers a Bundle in which showTips' message is stored under
 * action and builtinCaptcha under capt_token. It then dismisses, whether or not a callback exists.
 */
package com.ck.module.captcha.view;

import android.os.Bundle;

class CaptchaSuccessRunnable implements Runnable {
    final CaptchaDialog dialog;
    final String action;
    final String captchaToken;

    CaptchaSuccessRunnable(CaptchaDialog dialog, String action, String captchaToken) {
        this.dialog = dialog;
        this.action = action;
        this.captchaToken = captchaToken;
    }

    @Override
    public void run() {
        if (dialog.resultListener != null) {
            Bundle bundle = new Bundle();
            bundle.putString("action", action);
            bundle.putString("capt_token", captchaToken);
            dialog.resultListener.onResult(bundle);
        }
        dialog.dismiss();
    }
}
