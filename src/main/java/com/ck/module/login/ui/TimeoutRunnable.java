/*
 * Ends the resend wait: cancels the timer, re-enables the resend text, restores its label and sets
 * the rsdk_orange color, so the user can request another code.
 */
package com.ck.module.login.ui;

import com.ck.framework.util.ResourceUtils;

class TimeoutRunnable implements Runnable {
    final ResendCountDownTimer timer;

    TimeoutRunnable(ResendCountDownTimer timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.owner.countDownTimer.cancel();
        timer.owner.sendCodeText.setEnabled(true);
        timer.owner.sendCodeText.setText(timer.owner.activity.getString(ResourceUtils.getStringId("rsdk_authcode_layout_tips_tv1", timer.owner.activity)));
        timer.owner.sendCodeText.setTextColor(timer.owner.activity.getResources().getColor(ResourceUtils.getColorId("rsdk_orange", timer.owner.activity)));
    }
}
