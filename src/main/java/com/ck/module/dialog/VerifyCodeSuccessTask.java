/*
 * Runs on the main thread after a code is sent. It shows the server message, recolors and disables
 * the get-code button, and starts the 60-second countdown that later re-enables the button through
 * CountDownFinishTask.
 */
package com.ck.module.dialog;

import android.graphics.Color;

import com.ck.framework.http.HttpResponse;

class VerifyCodeSuccessTask implements Runnable {
    final VerifyCodeCallback callback;
    final HttpResponse response;

    VerifyCodeSuccessTask(VerifyCodeCallback verifyCodeCallback, HttpResponse httpResponse) {
        this.callback = verifyCodeCallback;
        this.response = httpResponse;
    }

    public void run() {
        this.callback.dialog.showToast(this.response.message);
        callback.dialog.getCodeBtn.setTextColor(Color.parseColor("#31A6D2"));
        callback.dialog.getCodeBtn.setEnabled(false);
        callback.dialog.countDownTimer.start();
    }
}
