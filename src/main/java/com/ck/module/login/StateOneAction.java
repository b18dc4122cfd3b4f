/*
 * Listener that LoginStateHandler passes for state 1; its onCancel does nothing.
 */
package com.ck.module.login;

import com.ck.module.dialog.VerifyResultListener;

class StateOneAction implements VerifyResultListener {
    final LoginStateHandler handler;

    StateOneAction(LoginStateHandler handler2) {
        this.handler = handler2;
    }

    @Override
    public void onCancel(){
    }
}
