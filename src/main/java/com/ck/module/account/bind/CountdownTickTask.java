/*
 * Sets the send-code button text to the whole seconds remaining; integer division truncates, so
 * 59400 ms becomes "59 S".
 */
package com.ck.module.account.bind;

class CountdownTickTask implements Runnable {

    final VerifyCountDownTimer timer;

    final long millis;

    CountdownTickTask(VerifyCountDownTimer timer, long millis) {
        this.timer = timer;
        this.millis = millis;
    }

    @Override
    public void run() {
        timer.view.sendCodeButton.setText(String.valueOf(millis / 1000) + " S");
    }

}
