/*
 * Confirm handler for the login error dialog: on confirm it forwards the stored message to the
 * login callback's onFail, so that failure is reported only after the user acknowledges it.
 */
package com.ck.msdk.init;

import com.ck.framework.callback.RSCLoginCallback;
import com.ck.module.dialog.TipsConfirmCallback;

class LoginFailListener implements TipsConfirmCallback {
    final RSCLoginCallback callback;
    final String message;

    LoginFailListener(RSCLoginCallback cb, String msg) {
        this.callback = cb;
        this.message = msg;
    }

    @Override
    public void onConfirm() {
        callback.onFail(message);
    }
}
