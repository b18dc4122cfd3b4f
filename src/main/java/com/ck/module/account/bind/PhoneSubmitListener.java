/*
 * Submits BindPhonePage's password. It hides the keyboard and rejects an empty trimmed password
 * with an error. Otherwise it stores the password in the page's static field and calls
 * showItemTriple with the account name, an empty second value and the password.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;
import com.ck.framework.util.InputUtil;

class PhoneSubmitListener implements View.OnClickListener {

    private final BindPhonePage page;

    PhoneSubmitListener(BindPhonePage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (InputUtil.isKeyboardShowing(page.activity)) {
            InputUtil.hideKeyboard(page.activity, page.pwdInput);
        }
        String pwd = page.pwdInput.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            page.showError2("请输入您的登录密码！");
            return;
        }
        // Set before the call because onBindSuccess binds with this static, not with its
        // parameters.
        BindPhonePage.password = pwd;

        page.presenter.showItemTriple(BindPhonePage.accountName,"", BindPhonePage.password );

    }
}
