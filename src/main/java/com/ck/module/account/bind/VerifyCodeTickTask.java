package com.ck.module.account.bind;

/**
 * Sets the send-code button text to the whole seconds left, truncated by integer division; for
 * example 59400 ms becomes "59 S".
 */
class VerifyCodeTickTask implements Runnable {
             final VerifyCodeTimer timer;
             final long millis;
             VerifyCodeTickTask(VerifyCodeTimer verifyTimer, long millisUntilFinished) {
                 timer = verifyTimer;
                 millis = millisUntilFinished;
             }

             public void run() {
                 timer.page.sendCodeButton.setText(String.valueOf(millis / 1000) + " S");
             }
         }
