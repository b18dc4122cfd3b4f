/*
 * Shows the remaining whole seconds on the get-code button; integer division truncates, so 59400
 * ms left displays as "59 S".
 */
package com.ck.module.dialog;

class CountDownTickTask implements Runnable {
    final AuthCodeCountDownTimer timer;
    final long millisUntilFinished;

    CountDownTickTask(AuthCodeCountDownTimer authCodeCountDownTimer, long j) {
        this.timer = authCodeCountDownTimer;
        this.millisUntilFinished = j;
    }

    public void run() {
        this.timer.dialog.getCodeBtn.setText(String.valueOf(millisUntilFinished / 1000) + " S");
    }
}
