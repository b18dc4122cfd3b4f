/*
 * Handles the hardware back key on the payment web view. Every back event is consumed, and the
 * host is asked to go back with true only on key release, so one press closes the page once.
 */
package com.ck.module.menu;

import android.view.KeyEvent;
import android.view.View;

class PayKeyListener implements View.OnKeyListener {
    final PayWebView page;

    PayKeyListener(PayWebView page) {
        this.page = page;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {
                page.host.goBack(true);
            }
            return true;
        }
        return false;
    }
}
