/*
 * Applies one countdown tick on the main thread. It writes the whole seconds left, for example
 * 42750 ms becomes "42 S", and turns the label black while the countdown runs.
 */
package com.ck.module.login.ui;

import com.ck.framework.util.ResourceUtils;

class CountdownTickTask implements Runnable {
    final CodeCountDownTimer timer;
    final long tickMillis;

    CountdownTickTask(final CodeCountDownTimer timerInstance, long millisUntilFinished) {
        this.timer = timerInstance;
        this.tickMillis = millisUntilFinished;
    }

    @Override
    public void run() {
        timer.page.tipsTextView.setText(tickMillis / 1000 + " S");
        timer.page.tipsTextView.setTextColor(timer.page.activity.getResources().getColor(ResourceUtils.getColorId("rsdk_black", timer.page.activity)));
    }
}
