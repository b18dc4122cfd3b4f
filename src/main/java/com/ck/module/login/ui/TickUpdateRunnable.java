/*
 * Shows the remaining whole seconds on the resend text, in the rsdk_black color.
 */
package com.ck.module.login.ui;

import com.ck.framework.util.ResourceUtils;

class TickUpdateRunnable implements Runnable {
    final ResendCountDownTimer timer;
    final long millisLeft;

    TickUpdateRunnable(ResendCountDownTimer timer, long millisLeft) {
        this.timer = timer;
        this.millisLeft = millisLeft;
    }

    @Override
    public void run() {
        // Integer division drops the fraction, e.g. 59500 ms shows as "59 S".
        timer.owner.sendCodeText.setText(millisLeft / 1000 + " S");
        timer.owner.sendCodeText.setTextColor(timer.owner.activity.getResources().getColor(ResourceUtils.getColorId("rsdk_black", timer.owner.activity)));
    }
}
