/*
 * CountDownTimer whose tick and finish callbacks do no view work themselves; each one posts a
 * runnable to the page's handler to update the code button.
 */
package com.ck.module.account.bind;

import android.os.CountDownTimer;

class CodeCountdownTimer extends CountDownTimer{

    final IdVerifyPage page;

    CodeCountdownTimer(IdVerifyPage page,long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.page = page;
    }

    @Override
    public void onTick(final long millisUntilFinished) {
        page.handler.post(new CountdownTickRunnable(this,millisUntilFinished));
    }

    @Override
    public void onFinish() {
        page.handler.post(new CountdownFinishRunnable(this));
    }
}
