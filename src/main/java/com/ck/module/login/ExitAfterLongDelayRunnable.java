/*
 * Posted 1500 ms after the enter slide in autoLogin mode; starts the dialog's exit animation.
 */
package com.ck.module.login;

class ExitAfterLongDelayRunnable implements Runnable {
    final AutoLoginAnimatorListener listener;

    ExitAfterLongDelayRunnable(AutoLoginAnimatorListener listener) {
        this.listener = listener;
    }

    public void run() {
        this.listener.dialog.playExitAnimation();
    }
}
