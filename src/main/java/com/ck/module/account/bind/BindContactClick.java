/*
 * Sends the trimmed phoneInput text to the presenter, which binds it or changes it for the static
 * channel.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;

class BindContactClick implements View.OnClickListener {
    final BindAccountView owner;

    BindContactClick(BindAccountView bindAccountView) {
        this.owner = bindAccountView;
    }

    @Override
    public void onClick(View view) {
        // The value is stored on owner before validation, so it is kept even when empty.
        this.owner.newAccount = this.owner.phoneInput.getText().toString().trim();
        if (TextUtils.isEmpty(this.owner.newAccount)) {
            // Any channel other than email gets the phone number prompt.
            if (BindAccountView.channel.equals("email")) {
                this.owner.showError2("请输入您的邮箱地址！");
            } else {
                this.owner.showError2("请输入您的手机号！");
            }
        } else if (BindAccountView.action.equals("bind")) {
            this.owner.presenter.sendBindCode(this.owner.newAccount, BindAccountView.channel);
            this.owner.showLoadingView();
        } else {
            this.owner.presenter.sendChangeCode(this.owner.newAccount, BindAccountView.channel);
            this.owner.showLoadingView();
        }
    }
}
