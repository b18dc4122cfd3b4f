/*
 * Listener that LoginStateHandler passes for confirm_state 1; its onCancel does nothing.
 */
package com.ck.module.login;

import com.ck.module.dialog.VerifyResultListener;

class ConfirmYesAction implements VerifyResultListener {
    final LoginStateHandler handler;

    ConfirmYesAction(LoginStateHandler handler2) {
        this.handler = handler2;
    }

    @Override
    public void onCancel(){
    }
}
