/*
 * Confirm handler for the fallback dialog. It records privacy agreement and calls initSdk just as
 * the other two dialog listeners do, so startup goes on even without the server text.
 */
package com.ck.msdk.core;

import com.ck.framework.channel.AppConfig;
import com.ck.module.dialog.ActionCallback2;

class FailDialogListener implements ActionCallback2 {
    final ShowFailDialogRunnable outer;

    FailDialogListener(ShowFailDialogRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm() {
        AppConfig.setPrivacyAgreed(outer.outer.outer.outer.core.context, true);
        outer.outer.outer.outer.core.initSdk();
    }
}
