/*
 * Validates the contact in phoneInput and the code in codeInput, then passes both, owner.token and
 * the static channel to the presenter to bind or change the account.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.InputUtil;

class BindSubmitClick implements View.OnClickListener {
    final BindAccountView owner;

    BindSubmitClick(BindAccountView bindAccountView) {
        this.owner = bindAccountView;
    }

    @Override
    public void onClick(View view) {
        // Both inputs are asked to hide the keyboard because either of them may have focus.
        if (InputUtil.isKeyboardShowing(this.owner.activity)) {
            InputUtil.hideKeyboard(this.owner.activity, this.owner.phoneInput);
            InputUtil.hideKeyboard(this.owner.activity, this.owner.codeInput);
        }
        String trim = this.owner.phoneInput.getText().toString().trim();
        // The contact is checked first, so an empty contact is reported even when the code is
        // empty too.
        if (TextUtils.isEmpty(trim)) {
            if (BindAccountView.channel.equals("email")) {
                this.owner.showError2("请输入您的邮箱地址！");
            } else {
                this.owner.showError2("请输入您的手机号！");
            }
        } else {
            String trim2 = this.owner.codeInput.getText().toString().trim();
            if (TextUtils.isEmpty(trim2)) {
                this.owner.showError2("请输入您的验证码！");
            } else if (BindAccountView.action.equals("bind")) {
                this.owner.presenter.bindContact(trim, trim2, this.owner.token, BindAccountView.channel);
                this.owner.showLoadingView();
            } else {
                this.owner.presenter.changeContact(trim, trim2, this.owner.token, BindAccountView.channel);
                this.owner.showLoadingView();
            }
        }
    }
}
