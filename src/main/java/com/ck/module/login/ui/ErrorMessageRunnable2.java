/*
 * Runnable that ends the loading state on FindPhonePwdView and shows the given message in its
 * inline error view. Because it changes views, it has to run on the UI thread.
 */
package com.ck.module.login.ui;

import android.view.View;

class ErrorMessageRunnable2 implements Runnable {
    final FindPhonePwdView page;

    final String message;

    ErrorMessageRunnable2(FindPhonePwdView page, String str) {
        this.page = page;
        this.message = str;
    }

    @Override
    public void run() {
        this.page.hideProgress();
        this.page.errorText.setVisibility(View.VISIBLE);
        this.page.errorText.setText(this.message);
    }
}
