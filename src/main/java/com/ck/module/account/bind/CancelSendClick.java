/*
 * Stops whichever resend countdowns exist, then navigates back through host.goBack(true).
 */
package com.ck.module.account.bind;

import android.view.View;

class CancelSendClick implements View.OnClickListener {
    final BindAccountView owner;

    CancelSendClick(BindAccountView bindAccountView) {
        this.owner = bindAccountView;
    }

    @Override
    public void onClick(View v) {
        // Cancelling before leaving stops the timers from posting more button updates afterwards.
        if (this.owner.firstCountdown != null) {
            this.owner.firstCountdown.cancel();
        }
        if (this.owner.secondCountdown != null) {
            this.owner.secondCountdown.cancel();
        }
        this.owner.host.goBack(true);
    }
}
