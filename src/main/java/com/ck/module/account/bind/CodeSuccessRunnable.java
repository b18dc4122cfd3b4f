/*
 * Runs on the page's handler after a code request succeeds: shows the server message, recolors and
 * disables the get-code button, then starts the page countdown.
 */
package com.ck.module.account.bind;

import android.graphics.Color;

import com.ck.framework.http.HttpResponse;

class CodeSuccessRunnable implements Runnable{

    final CodeRequestCallback callback;
    final HttpResponse response;

    CodeSuccessRunnable(CodeRequestCallback callback, HttpResponse response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {
        callback.page.showError2(response.message);
        callback.page.authCodeButton.setTextColor(Color.parseColor("#31A6D2"));
        callback.page.authCodeButton.setEnabled(false);
        // CountdownFinishRunnable re-enables the button when this countdown ends.
        callback.page.countDownTimer.start();
    }
}
