/*
 * Returns to the previous page through host.goBack(true); unlike CancelSendClick, it cancels no
 * countdown.
 */
package com.ck.module.account.bind;

import android.view.View;

class ConfirmClick implements View.OnClickListener {
    final BindAccountView owner;

    ConfirmClick(BindAccountView bindAccountView) {
        this.owner = bindAccountView;
    }

    @Override
    public void onClick(View view) {
        this.owner.host.goBack(true);
    }
}
