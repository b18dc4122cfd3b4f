/*
 * Countdown for the get-code button that posts each tick and the finish to the page's main-looper
 * handler as runnables. All view changes are left to TimerTickRunnable and TimerFinishRunnable.
 */
package com.ck.module.account.bind;

import android.os.CountDownTimer;

class VerifyCodeTimer2 extends CountDownTimer {
    final BindPhoneUnregisteredPage page;

    VerifyCodeTimer2(BindPhoneUnregisteredPage page, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.page = page;
    }

    @Override
    public void onFinish() {
        page.handler.post(new TimerFinishRunnable(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        page.handler.post(new TimerTickRunnable(this, millisUntilFinished));
    }
}
