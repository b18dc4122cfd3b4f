/*
 * Countdown for the get-code button. Each tick and the finish are posted to the dialog's
 * main-looper handler as CountDownTickTask and CountDownFinishTask, which update the button.
 */
package com.ck.module.dialog;

import android.os.CountDownTimer;

class AuthCodeCountDownTimer extends CountDownTimer {
    final IdVerifyDialog dialog;

    /**
     * @param i  总的倒计时时长，单位ms
     * @param j  倒计时间隔单位ms
     */
    AuthCodeCountDownTimer(IdVerifyDialog dialog, long i, long j) {
        super(i, j);
        this.dialog = dialog;
    }

    public void onFinish() {
        dialog.handler.post(new CountDownFinishTask(this));
    }

    public void onTick(long j) {
        dialog.handler.post(new CountDownTickTask(this, j));
    }
}
