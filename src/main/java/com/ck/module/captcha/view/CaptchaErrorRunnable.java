/*
 * Runs 300 ms after a rejected answer in showState. It shows msg as a short toast, then loads a
 * new image with animation on and retry off.
 */
package com.ck.module.captcha.view;

import com.ck.framework.util.ToastUtils;

class CaptchaErrorRunnable implements Runnable {
    final CaptchaDialog dialog;
    final String message;

    CaptchaErrorRunnable(CaptchaDialog dialog, String message) {
        this.dialog = dialog;
        this.message = message;
    }

    @Override
    public void run() {
        ToastUtils.showShort(dialog.mContext, message);
        dialog.loadImage(true, false);
    }
}
