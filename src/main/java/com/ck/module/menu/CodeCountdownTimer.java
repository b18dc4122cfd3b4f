/*
 * Android CountDownTimer for the code button that does no UI work itself: every tick and the
 * finish are wrapped in a runnable and posted to owner.handler.
 */
package com.ck.module.menu;

import android.os.CountDownTimer;

class CodeCountdownTimer extends CountDownTimer {
    final IdVerifyView owner;

    CodeCountdownTimer(IdVerifyView owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        owner.handler.post(new CountdownFinishRunnable(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.handler.post(new CountdownTickRunnable(this, millisUntilFinished));
    }
}
