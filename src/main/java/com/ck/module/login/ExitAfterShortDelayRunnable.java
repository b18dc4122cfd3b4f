/*
 * Posted 1000 ms after the enter slide when autoLogin is off; starts the dialog's exit animation.
 */
package com.ck.module.login;

class ExitAfterShortDelayRunnable implements Runnable {
    final AutoLoginAnimatorListener listener;

    ExitAfterShortDelayRunnable(AutoLoginAnimatorListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.dialog.playExitAnimation();
    }
}
