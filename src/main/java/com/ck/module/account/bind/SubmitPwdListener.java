/*
 * Validates the two password fields of BindUnregisteredPage. When both are filled and equal, it
 * stores the password in the page's static field and passes the name and password to the
 * presenter's showItemNote. The answer returns through the page's onBindSuccess or onBindFailed.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;
import com.ck.framework.util.InputUtil;

class SubmitPwdListener implements View.OnClickListener {

    private final BindUnregisteredPage page;

    SubmitPwdListener(BindUnregisteredPage page) {
        this.page = page;
    }


    @Override
    public void onClick(View v) {

        if (InputUtil.isKeyboardShowing(page.activity)) {
            InputUtil.hideKeyboard(page.activity, page.pwdInput);
            InputUtil.hideKeyboard(page.activity, page.confirmInput);

        }

        // Trimmed, so a password of only spaces counts as empty, and leading or trailing spaces
        // are never stored.
        String password = page.pwdInput.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            page.showError2("请设置登录密码！");
            return;
        }

        String confirm = page.confirmInput.getText().toString().trim();
        if (TextUtils.isEmpty(confirm)) {
            page.showError2("请再次输入登录密码！");
            return;
        }
        // Compared after trimming, so " abc" and "abc" match.
        if(!password.equals(confirm)){
            page.showError2("您两次输入的登录密码不一致！");
            return;
        }
        // Set before the presenter call because onBindSuccess binds with this static, not with its
        // parameters.
        BindUnregisteredPage.password = password;

        page.presenter.showItemNote(BindUnregisteredPage.accountName, BindUnregisteredPage.password);

    }
}
