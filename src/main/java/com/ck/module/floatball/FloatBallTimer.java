/*
 * Countdown timer that acts only when it finishes. It posts a FloatBallResetTask to the manager's
 * mainHandler, so the reset runs on that handler's thread. Ticks are ignored.
 */
package com.ck.module.floatball;

import android.os.CountDownTimer;

class FloatBallTimer extends CountDownTimer {
    final FloatBallManager floatBall;


    FloatBallTimer(FloatBallManager manager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.floatBall = manager;
    }

    @Override
    public void onFinish() {
        floatBall.mainHandler.post(new FloatBallResetTask(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
