/*
 * Runs on the UI thread and reveals the row's time label, which getView hides on each bind,
 * filling it with the text received by ResultErrorCallback.
 */
package com.ck.module.login;

import android.view.View;

class ShowErrorRunnable implements Runnable {
    final ResultErrorCallback owner;
    final String message;

    ShowErrorRunnable(ResultErrorCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    public void run() {
        this.owner.holder.timeText.setVisibility(View.VISIBLE);
        this.owner.holder.timeText.setText(this.message);
    }
}
