/*
 * Receives the captcha outcome for a SendCodeCallback. A result starts another device-info upload
 * that ends in the SMS request; cancel and error report to the caller's callback.
 */
package com.ck.module.account2;

import android.os.Bundle;

import com.ck.module.captcha.CaptchaCallback;
import com.ck.module.verify.RealNameApi;

class SendCodeListener implements CaptchaCallback {
    final SendCodeCallback parent;

    SendCodeListener(SendCodeCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(Bundle extra) {
        // The result Bundle is passed on whole; CaptchaVerifyCallback reads capt_token from it.
        RealNameApi.fetchDeviceToken(parent.context, new CaptchaVerifyCallback(this, extra));
    }

    @Override
    public void onCancel() {
        // Cancelling is reported as status 400 with a fixed message. Nothing is reported when the
        // caller gave no callback.
        if (parent.callback != null) {
            parent.callback.onFail(400, "获取验证码失败");
        }
    }

    @Override
    public void onError(int status, String msg) {
        if (parent.callback != null) {
            parent.callback.onFail(status, msg);
        }
    }
}
