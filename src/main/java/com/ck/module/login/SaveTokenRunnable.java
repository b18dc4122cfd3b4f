/*
 * Runs on the UI thread and passes the owner and its pendingAccount, set by AuthTokenListener just
 * before posting, to LoginManager.access$17400.
 */
package com.ck.module.login;

class SaveTokenRunnable implements Runnable {
    final AuthTokenListener listener;

    SaveTokenRunnable(AuthTokenListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        LoginManager.access$17400(listener.owner, listener.owner.pendingAccount);
    }
}
