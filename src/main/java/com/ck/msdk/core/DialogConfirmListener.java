/*
 * Confirm handler for the dialog from ShowDialogRunnable. It saves privacy agreement in AppConfig
 * for context first, then starts initSdk.
 */
package com.ck.msdk.core;

import com.ck.framework.channel.AppConfig;
import com.ck.module.dialog.ActionCallback2;

class DialogConfirmListener implements ActionCallback2 {
    final ShowDialogRunnable outer;

    DialogConfirmListener(ShowDialogRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm() {
        AppConfig.setPrivacyAgreed(outer.outer.core.context, true);
        outer.outer.core.initSdk();
    }
}
