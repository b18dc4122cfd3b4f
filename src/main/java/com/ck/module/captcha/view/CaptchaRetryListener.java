/*
 * Tap handler on the error panel from showMessage. It starts a fresh load, then removes itself, so
 * taps do nothing until showMessage installs a new handler.
 */
package com.ck.module.captcha.view;

import android.view.View;

class CaptchaRetryListener implements View.OnClickListener {
    final CaptchaDialog dialog;

    CaptchaRetryListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.loadImage(true, false);
        dialog.loadingView.setOnClickListener(null);
    }
}
