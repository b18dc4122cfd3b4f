/*
 * Confirm handler for the dialog shown by ParseResultRunnable. Like DialogConfirmListener, it
 * saves privacy agreement for context before calling initSdk, reaching the manager through four
 * outer links.
 */
package com.ck.msdk.core;

import com.ck.framework.channel.AppConfig;
import com.ck.module.dialog.ActionCallback2;

class ParseDialogListener implements ActionCallback2 {
    final ParseResultRunnable outer;

    ParseDialogListener(ParseResultRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onConfirm() {
        AppConfig.setPrivacyAgreed(outer.outer.outer.outer.core.context, true);
        outer.outer.outer.outer.core.initSdk();
    }
}
