/*
 * Receives the formatted last-login text and shows it, undoing any earlier hiding of the time row
 * by bindEvents or the popup callbacks.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.util.TextCallback;

class LastLoginTimeCallback implements TextCallback {
    final SwitchAccountView owner;

    LastLoginTimeCallback(SwitchAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onText(String value) {
        owner.timeText.setVisibility(View.VISIBLE);
        owner.timeText.setText(value);
    }
}
