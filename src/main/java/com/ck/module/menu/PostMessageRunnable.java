/*
 * Shows a failure message from TokenRequestCallback by reaching through it to the view's
 * showError2.
 */
package com.ck.module.menu;

class PostMessageRunnable implements Runnable {
    final TokenRequestCallback owner;
    final String message;

    PostMessageRunnable(TokenRequestCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        owner.owner.showError2(message);
    }
}
