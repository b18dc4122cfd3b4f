/*
 * Turns a dialog cancel into the callback's onCancel. For auto_login it skips this when the close
 * button set cancelledByUser, because CloseClickListener then reports the cancel to the login
 * callback itself.
 */
package com.ck.module.captcha.view;

import android.content.DialogInterface;

import com.ck.module.captcha.CaptchaCallback;

/**
 * 取消监听器
 */
class DialogCancelListener implements DialogInterface.OnCancelListener {
    final String action;
    final CaptchaCallback callback;

    DialogCancelListener(String action, CaptchaCallback callback) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (action.equals("auto_login") && SliderCaptchaDialog.cancelledByUser) {
            return;
        }
        if (callback != null) {
            callback.onCancel();
        }
    }
}
