/*
 * Runs the 60-second lock on BindAccountView's first send button. Each tick, with its remaining
 * milliseconds, and the final finish are posted as runnables to the owner's main-thread handler.
 */
package com.ck.module.account.bind;

import android.os.CountDownTimer;

class ResendCountdown extends CountDownTimer {
    final BindAccountView owner;

    ResendCountdown(BindAccountView bindAccountView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        owner = bindAccountView;
    }

    @Override
    public void onFinish() {
        owner.mainHandler.post(new CodeResetUpdate(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        owner.mainHandler.post(new CodeTickUpdate(this, millisUntilFinished));
    }
}
