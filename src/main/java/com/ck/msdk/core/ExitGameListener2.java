/*
 * Exit-dialog listener that turns the user's choice into the manager's result callback: confirming
 * reports exit success and cancelling reports exit failure.
 */
package com.ck.msdk.core;

import com.ck.module.exit.ExitListener;

// ----------------------------------------------------------------------
//  ExitGameListener2
// ----------------------------------------------------------------------

class ExitGameListener2 implements ExitListener {

    final MsdkManager owner;

    ExitGameListener2(MsdkManager mgr) {
        this.owner = mgr;
    }

    @Override
    public void onConfirm() {
        // The null check lets the dialog close without effect when no result callback has been
        // set.
        if (owner.resultCallback != null) {
            owner.resultCallback.onExitGameSuccess();
        }
    }

    @Override
    public void onCancelExit() {
        if (owner.resultCallback != null) {
            owner.resultCallback.onExitGameFail();
        }
    }
}
