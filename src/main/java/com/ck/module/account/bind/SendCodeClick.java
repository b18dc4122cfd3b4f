/*
 * Asks the presenter to send a code to the static account and account type of BindAccountView,
 * with no input check, then shows the loading view.
 */
package com.ck.module.account.bind;

import android.view.View;

class SendCodeClick implements View.OnClickListener {
    final BindAccountView owner;

    SendCodeClick(BindAccountView bindAccountView) {
        this.owner = bindAccountView;
    }

    @Override
    public void onClick(View view) {
        this.owner.presenter.sendConfirmCode(BindAccountView.account, BindAccountView.accountType);
        this.owner.showLoadingView();
    }
}
