/*
 * Delayed task that confirms a counted double tap and clears the guard's shared state.
 */
package com.ck.module.account.listener;

class ResetTask implements Runnable {
    final DoubleTapGuard owner;

    ResetTask(final DoubleTapGuard owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.clickCount == 2) {
            owner.listener.onConfirm();
        }

        // Dropping the resets queued by later taps means each burst is judged only once.
        owner.handler.removeCallbacksAndMessages(null);
        owner.clickCount = 0;
    }
}
