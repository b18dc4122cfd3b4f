/*
 * Runs on the main thread to stop the progress indicator of a FindPwdAccountView and show the
 * given message in its error line.
 */
package com.ck.module.login.ui;

import android.view.View;

class ErrorMessageRunnable implements Runnable {
    final FindPwdAccountView owner;

    final String message;

    ErrorMessageRunnable(FindPwdAccountView owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        this.owner.hideProgress();
        this.owner.errorText.setVisibility(View.VISIBLE);
        this.owner.errorText.setText(this.message);
    }
}
