/*
 * When the user confirms the agreement, the agreed flag is stored, so applyPolicy answers at once
 * next time. Then 0 is reported to the waiting policy result.
 */
package com.ck.msdk.core;

import com.ck.framework.channel.AppConfig;
import com.ck.module.dialog.ActionCallback2;

class PolicyStateDialogListener implements ActionCallback2 {

    final PolicyStateRunnable outer;

    PolicyStateDialogListener(PolicyStateRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm() {
        AppConfig.setPolicyAgreed(this.outer.outer.outer.outer.context, true);
        this.outer.outer.outer.outer.result.onResult(0);
    }
}
