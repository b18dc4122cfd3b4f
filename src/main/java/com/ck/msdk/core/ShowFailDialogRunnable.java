/*
 * Shows the user protocol dialog without any response content when the retried agreement request
 * has failed, so the user can still agree and go on.
 */
package com.ck.msdk.core;

import com.ck.framework.view.dialog.BounceEnter.BounceBottomEnter;
import com.ck.framework.view.dialog.ZoomExit.ZoomOutExit;
import com.ck.module.dialog.UserProtocolDialog;

class ShowFailDialogRunnable implements Runnable {
    final FetchCallback outer;

    ShowFailDialogRunnable(FetchCallback outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        // Only the context is given to the dialog, because no response text exists on this path;
        // confirming is handled by FailDialogListener.
        new UserProtocolDialog(outer.outer.outer.core.context)
                .setListener(new FailDialogListener(this))
                .showAnim(new BounceBottomEnter())
                .dismissAnim(new ZoomOutExit())
                .dimEnabled(true)
                .show();
    }
}
