/*
 * Drives the VerifyCodePage countdown by posting each tick and the finish as Runnables to the
 * page's main-thread handler. Those tasks reach the page's label and timer through the page field
 * held here.
 */
package com.ck.module.login.ui;

import android.os.CountDownTimer;

class CodeCountDownTimer extends CountDownTimer {
    final VerifyCodePage page;

    CodeCountDownTimer(final VerifyCodePage page, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.page = page;
    }

    @Override
    public void onFinish() {
        page.mainHandler.post(new CountdownFinishTask(this));
    }

    @Override
    public void onTick(long millisUntilFinished) {
        page.mainHandler.post(new CountdownTickTask(this, millisUntilFinished));
    }
}
