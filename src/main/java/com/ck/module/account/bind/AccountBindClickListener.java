/*
 * Validates the account bind form and submits it: name, password and confirmation are trimmed and
 * must be non-empty in that order, and the two passwords must match; the first failure is shown
 * and ends the click.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.InputUtil;

class AccountBindClickListener implements View.OnClickListener {

    final BindAccountView2 view;

    AccountBindClickListener(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        if (InputUtil.isKeyboardShowing(view.activity)) {
            InputUtil.clearFocus(view.activity, view.accountNameEdit);
            InputUtil.clearFocus(view.activity, view.accountPwdEdit);
            InputUtil.clearFocus(view.activity, view.accountPwdConfirmEdit);
        }
        String account = view.accountNameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(account)) {
            view.showError2("请出入您的账号名！");
            return;
        }
        String pwd = view.accountPwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            view.showError2("请输入您的密码！");
            return;
        }
        String confirmPwd = view.accountPwdConfirmEdit.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPwd)) {
            view.showError2("请再次输入您的密码！");
            return;
        }
        // The comparison runs on trimmed text, so "abc " and "abc" count as equal.
        if (!pwd.equals(confirmPwd)) {
            view.showError2("您两次输入的密码不一致！");
            return;
        }

        // Stored on the page before the presenter call so that searchWith later binds with this
        // name and password; unlike the phone form, no tracking node is logged.
        view.boundAccount = account;
        view.boundPassword = pwd;
        view.presenter.bindAccount(account, pwd);

    }


}
