/*
 * Posted onto the UI thread by MainLoginView.clearAll; it reloads the "account" page through
 * openAccountLogin.
 */
package com.ck.module.login.ui;

class PlatformLoginRunnable implements Runnable {
    final MainLoginView view;

    PlatformLoginRunnable(MainLoginView view) {
        this.view = view;
    }

    @Override
    public void run() {
        this.view.openAccountLogin(this.view.activity, this.view.host);
    }
}
