/*
 * A confirmation after a failed agreement request is treated like a normal one: the agreed flag is
 * stored and the policy result receives 0.
 */
package com.ck.msdk.core;

import com.ck.framework.channel.AppConfig;
import com.ck.module.dialog.ActionCallback2;

class PolicyFailDialogListener implements ActionCallback2 {

    final PolicyFailRunnable outer;

    PolicyFailDialogListener(PolicyFailRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm() {
        AppConfig.setPolicyAgreed(this.outer.outer.outer.outer.context, true);
        this.outer.outer.outer.outer.result.onResult(0);
    }
}
