/*
 * Last step of the path where both requests failed. Confirming stores the agreement flag in
 * AppConfig and reports 0, the same outcome as every other confirmation.
 */
package com.ck.msdk.core;

import com.ck.framework.channel.AppConfig;
import com.ck.module.dialog.ActionCallback2;

class RetryFailDialogListener implements ActionCallback2 {

    final RetryFailRunnable outer;

    RetryFailDialogListener(RetryFailRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm() {
        AppConfig.setPolicyAgreed(this.outer.outer.outer.outer.context, true);
        this.outer.outer.outer.outer.result.onResult(0);
    }
}
