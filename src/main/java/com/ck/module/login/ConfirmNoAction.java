/*
 * Listener that LoginStateHandler passes for confirm_state 2; its onCancel does nothing.
 */
package com.ck.module.login;

import com.ck.module.dialog.VerifyResultListener;

class ConfirmNoAction implements VerifyResultListener {
    final LoginStateHandler handler;

    ConfirmNoAction(LoginStateHandler handler2) {
        this.handler = handler2;
    }

    @Override
    public void onCancel() {
    }
}
