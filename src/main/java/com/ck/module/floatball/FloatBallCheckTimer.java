/*
 * Countdown timer that acts only when it finishes. It posts a FloatBallSideTask to the manager's
 * mainHandler so the docking decision runs on that handler's thread. Ticks are ignored.
 */
package com.ck.module.floatball;

import android.os.CountDownTimer;

class FloatBallCheckTimer extends CountDownTimer {
    final FloatBallManager floatBall;


    FloatBallCheckTimer(FloatBallManager manager, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.floatBall = manager;
    }

    @Override
    public void onFinish() {
        floatBall.mainHandler.post(new FloatBallSideTask(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
