/*
 * Runs once a verification code has been sent. It shows the server message through showError2,
 * recolours and disables the code button, then starts page.countDownTimer. Nothing here re-enables
 * the button.
 */
package com.ck.module.menu;

import android.graphics.Color;

import com.ck.framework.http.HttpResponse;

class CodeSentRunnable implements Runnable {
    final VerifyCallback owner;
    final HttpResponse response;

    CodeSentRunnable(VerifyCallback owner, HttpResponse response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public void run() {
        owner.page.showError2(response.message);

        owner.page.authCodeButton.setTextColor(Color.parseColor("#31A6D2"));
        owner.page.authCodeButton.setEnabled(false);

        owner.page.countDownTimer.start();
    }
}
