/*
 * Runs on the UI thread and passes the owner and its pendingAccount, set by AuthTokenListener just
 * before posting, to LoginManager.loginWithPhoneToken.
 */
package com.ck.module.login;

class SaveTokenRunnable implements Runnable {
    final AuthTokenListener listener;

    SaveTokenRunnable(AuthTokenListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.owner.loginWithPhoneToken(listener.owner.pendingAccount);
    }
}
