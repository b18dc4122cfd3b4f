/*
 * On this path both the status request and the agreement request failed. The agreement dialog is
 * still shown, created without response data and with bounce-in and zoom-out animations, and its
 * confirmation goes to RetryFailDialogListener.
 */
package com.ck.msdk.core;

import com.ck.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.module.dialog.UserProtocolDialog;

class RetryFailRunnable implements Runnable {

    final RetryHttpCallback outer;

    RetryFailRunnable(RetryHttpCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ((UserProtocolDialog) ((UserProtocolDialog) new UserProtocolDialog(this.outer.outer.outer.context)
                .setListener(new RetryFailDialogListener(this))
                .showAnim(new BounceBottomEnter())
                .dismissAnim(new ZoomOutExit()))
                .dimEnabled(true))
                .show();
    }
}
