/*
 * Submits the code typed in firstCodeInput for verification against the static account and account
 * type of BindAccountView.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.InputUtil;

class VerifyCodeSubmitClick implements View.OnClickListener {
    final BindAccountView owner;

    VerifyCodeSubmitClick(BindAccountView bindAccountView) {
        this.owner = bindAccountView;
    }

    @Override
    public void onClick(View view) {
        if (InputUtil.isKeyboardShowing(this.owner.activity)) {
            InputUtil.hideKeyboard(this.owner.activity, this.owner.firstCodeInput);
        }
        // The text is trimmed, so whitespace-only input counts as empty and gets the toast without
        // a request.
        String trim = this.owner.firstCodeInput.getText().toString().trim();
        if (TextUtils.isEmpty(trim)) {
            this.owner.showError2("请输入您的验证码！");
            return;
        }
        // The loading view is shown only after a request has actually been sent.
        this.owner.presenter.checkConfirmCode(BindAccountView.account, trim, BindAccountView.accountType);
        this.owner.showLoadingView();
    }
}
