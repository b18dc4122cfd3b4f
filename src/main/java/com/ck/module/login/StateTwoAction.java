/*
 * Listener that LoginStateHandler passes for state 2; its onCancel does nothing.
 */
package com.ck.module.login;

import com.ck.module.dialog.VerifyResultListener;

class StateTwoAction implements VerifyResultListener {
    final LoginStateHandler handler;

    StateTwoAction(LoginStateHandler handler2) {
        this.handler = handler2;
    }

    @Override
    public void onCancel() {
    }
}
