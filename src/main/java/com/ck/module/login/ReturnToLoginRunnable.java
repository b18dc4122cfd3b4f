/*
 * Posted by AuthTokenListener for result code 700001; on the UI thread it has the listener's owner
 * show the main login on the listener's activity.
 */
package com.ck.module.login;

class ReturnToLoginRunnable implements Runnable {
    final AuthTokenListener listener;

    ReturnToLoginRunnable(AuthTokenListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.showMainLogin(listener.activity);
    }
}
