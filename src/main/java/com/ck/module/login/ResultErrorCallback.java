/*
 * Receives the last-login text for one row and hands it to the UI thread, where ShowErrorRunnable
 * writes it into the holder captured at bind time.
 */
package com.ck.module.login;

import android.app.Activity;

import com.ck.framework.util.TextCallback;

class ResultErrorCallback implements TextCallback {
    final AccountAdapter2 adapter;
    final AccountViewHolder2 holder;

    ResultErrorCallback(AccountAdapter2 adapter, AccountViewHolder2 holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    /**
     * The adapter's context must be an Activity, or this cast throws ClassCastException.
     */
    public void onText(String error) {
        ((Activity) adapter.context).runOnUiThread(new ShowErrorRunnable(this, error));
    }
}
