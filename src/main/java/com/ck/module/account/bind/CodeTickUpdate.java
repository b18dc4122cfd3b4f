/*
 * Writes a countdown value onto the first send button held by the owner of host, as whole seconds.
 */
package com.ck.module.account.bind;

class CodeTickUpdate implements Runnable {
    final ResendCountdown host;
    final long seconds;

    CodeTickUpdate(ResendCountdown resendCountdown, long seconds) {
        this.host = resendCountdown;
        this.seconds = seconds;
    }

    @Override
    public void run() {
        if (this.host.owner.firstSendButton != null) {
            // Integer division drops the remainder, so 59999 shows as "59 S"; when the button is
            // null nothing is written.
            this.host.owner.firstSendButton.setText(String.valueOf(this.seconds / 1000) + " S");
        }
    }
}
