/*
 * Shown when the agreement request fails. The agreement dialog is built from the context alone,
 * with no response data, so the user can still confirm; unlike the state path, it also sets an
 * entry animation.
 */
package com.ck.msdk.core;

import com.ck.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.module.dialog.UserProtocolDialog;

class PolicyFailRunnable implements Runnable {

    final PolicyHttpCallback outer;

    PolicyFailRunnable(PolicyHttpCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        ((UserProtocolDialog) ((UserProtocolDialog) new UserProtocolDialog(this.outer.outer.outer.context)
                .setListener(new PolicyFailDialogListener(this))
                .showAnim(new BounceBottomEnter())
                .dismissAnim(new ZoomOutExit()))
                .dimEnabled(true))
                .show();
    }
}
