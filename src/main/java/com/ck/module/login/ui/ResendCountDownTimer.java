/*
 * Counts down the resend wait for AuthCodeView, posting each tick and the finish to the page's
 * main-looper handler so the views are changed on the main thread.
 */
package com.ck.module.login.ui;

import android.os.CountDownTimer;

class ResendCountDownTimer extends CountDownTimer {
    final AuthCodeView owner;

    ResendCountDownTimer(AuthCodeView owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.handler.post(new TimeoutRunnable(this));
    }

    @Override
    public void onTick(long l) {
        owner.handler.post(new TickUpdateRunnable(this, l));
    }
}
