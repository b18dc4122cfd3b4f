/*
 * Writes the remaining whole seconds onto the code button. Integer division drops the fraction, so
 * 59999 ms shows as "59 S".
 */
package com.ck.module.menu;

class CountdownTickRunnable implements Runnable {
    final CodeCountdownTimer owner;
    final long millis;

    CountdownTickRunnable(CodeCountdownTimer owner, long millis) {
        this.owner = owner;
        this.millis = millis;
    }

    @Override
    public void run() {
        owner.owner.authCodeButton.setText(String.valueOf(millis / 1000) + " S");
    }
}
