/*
 * On click, hides the keyboard if it is open and takes the trimmed password; it shows a prompt
 * when the password is empty, or else stores it and calls showItemNote.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.InputUtil;

class BindSubmitClick2 implements View.OnClickListener{

    final BindAccountPage page;

    BindSubmitClick2(BindAccountPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (InputUtil.isKeyboardShowing(page.activity)) {
            InputUtil.hideKeyboard(page.activity, page.passwordInput);
        }
        final String inputPwd = page.passwordInput.getText().toString().trim();

        if (TextUtils.isEmpty(inputPwd)) {
            page.showError2("请输入您的登录密码！");
            return;
        }
        // Stored in the static field so onBindSuccess can bind with it after the presenter replies.
        BindAccountPage.password=inputPwd;
        page.presenter.showItemNote(BindAccountPage.account, BindAccountPage.password);
    }

}
