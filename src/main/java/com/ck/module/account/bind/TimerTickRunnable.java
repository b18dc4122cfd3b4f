/*
 * Runnable that writes the remaining whole seconds onto the page's get-code button.
 */
package com.ck.module.account.bind;

import java.util.Locale;

class TimerTickRunnable implements Runnable {
    final VerifyCodeTimer2 timer;
    /**
     * Integer division truncates: 59400 ms left shows as 59 S, and any value under 1000 shows as 0
     * S.
     */
    final long millisLeft;

    TimerTickRunnable(VerifyCodeTimer2 timer2, long millisUntilFinished) {
        this.timer = timer2;
        this.millisLeft = millisUntilFinished;
    }

    @Override
    public void run() {
        // Show remaining seconds on the get-code button
        timer.page.getCodeButton.setText(String.format(Locale.getDefault(), "%s S",
                String.valueOf(millisLeft / 1000)));
    }
}
