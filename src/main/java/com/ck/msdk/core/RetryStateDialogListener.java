/*
 * The user's confirmation stores the agreed flag, so later applyPolicy calls skip the network. It
 * then hands 0 to the caller's policy result.
 */
package com.ck.msdk.core;

import com.ck.framework.channel.AppConfig;
import com.ck.module.dialog.ActionCallback2;

class RetryStateDialogListener implements ActionCallback2 {

    final RetryStateRunnable outer;

    RetryStateDialogListener(RetryStateRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm() {
        AppConfig.setPolicyAgreed(this.outer.outer.outer.outer.context, true);
        this.outer.outer.outer.outer.result.onResult(0);
    }
}
