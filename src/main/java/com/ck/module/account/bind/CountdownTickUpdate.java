/*
 * Shows the remaining milliseconds on secondSendButton as whole seconds, rounded down, so 4500
 * becomes "4 S".
 */
package com.ck.module.account.bind;

class CountdownTickUpdate implements Runnable {
    final BindCountdownTimer host;
    final long seconds;

    CountdownTickUpdate(BindCountdownTimer bindCountdownTimer, long seconds) {
        this.host = bindCountdownTimer;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        this.host.owner.secondSendButton.setText(String.valueOf(this.seconds / 1000) + " S");
    }
}
