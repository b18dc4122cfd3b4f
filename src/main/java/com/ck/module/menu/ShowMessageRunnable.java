/*
 * Carries one message to owner.page.showError2 so it can be shown later by whichever thread runs
 * this.
 */
package com.ck.module.menu;

class ShowMessageRunnable implements Runnable {
    final VerifyCallback owner;
    final String message;

    ShowMessageRunnable(VerifyCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.page.showError2(message);
    }
}
