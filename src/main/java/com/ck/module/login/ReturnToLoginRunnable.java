/*
 * Posted by AuthTokenListener for result code 700001; on the UI thread it passes the listener's
 * owner and activity to LoginManager.access$15900.
 */
package com.ck.module.login;

class ReturnToLoginRunnable implements Runnable {
    final AuthTokenListener listener;

    ReturnToLoginRunnable(AuthTokenListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        LoginManager.access$15900(listener.owner, listener.activity);
    }
}
