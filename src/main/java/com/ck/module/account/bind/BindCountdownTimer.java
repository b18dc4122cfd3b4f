/*
 * Countdown for the second send button that hands each tick and the finish to owner.mainHandler as
 * runnables instead of touching views itself.
 */
package com.ck.module.account.bind;

import android.os.CountDownTimer;

class BindCountdownTimer extends CountDownTimer {
    final BindAccountView owner;

    BindCountdownTimer(BindAccountView bindAccountView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = bindAccountView;
    }

    @Override
    public void onFinish() {
        this.owner.mainHandler.post(new CountdownFinishUpdate(this));
    }

    @Override
    public void onTick(long ticks) {
        // ticks is the remaining time in milliseconds that CountDownTimer passes to onTick.
        this.owner.mainHandler.post(new CountdownTickUpdate(this, ticks));
    }
}
