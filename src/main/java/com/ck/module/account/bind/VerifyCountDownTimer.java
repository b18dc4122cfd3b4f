/*
 * Countdown for the send-code button: each tick and the finish event are posted to the page's main
 * handler as CountdownTickTask and CountdownFinishTask, which update the button.
 */
package com.ck.module.account.bind;

import android.os.CountDownTimer;

class VerifyCountDownTimer extends CountDownTimer {

    final BindAccountView2 view;

    VerifyCountDownTimer(BindAccountView2 view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;

    }

    @Override
    public void onTick(long millis) {
        view.mainHandler.post(new CountdownTickTask(this, millis));
    }

    @Override
    public void onFinish() {
        view.mainHandler.post(new CountdownFinishTask(this));
    }


}
