/*
 * Writes the seconds left on the code button; integer division rounds down, so 59,999 ms shows as
 * "59 S".
 */
package com.ck.module.account.bind;

class CountdownTickRunnable implements Runnable{
    final CodeCountdownTimer timer;
    final long millis;

    CountdownTickRunnable(CodeCountdownTimer timer, long millis) {
        this.timer = timer;
        this.millis = millis;
    }

    @Override
    public void run() {
        timer.page.authCodeButton.setText(String.valueOf(millis / 1000) + " S");       }
}
