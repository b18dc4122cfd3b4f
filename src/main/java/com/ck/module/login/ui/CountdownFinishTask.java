/*
 * Returns the resend label to its clickable state when the countdown ends. It enables the label,
 * restores the resend text and turns it orange, so the user can request a new code.
 */
package com.ck.module.login.ui;

import com.ck.framework.util.ResourceUtils;

class CountdownFinishTask implements Runnable {
    final CodeCountDownTimer timer;

    CountdownFinishTask(CodeCountDownTimer param) {
        this.timer = param;
    }

    @Override
    public void run() {
        timer.page.countDownTimer.cancel();
        timer.page.tipsTextView.setEnabled(true);
        timer.page.tipsTextView.setText(timer.page.activity.getString(ResourceUtils.getStringId("rsdk_authcode_layout_tips_tv1", timer.page.activity)));
        timer.page.tipsTextView.setTextColor(timer.page.activity.getResources().getColor(ResourceUtils.getColorId("rsdk_orange", timer.page.activity)));
    }
}
