/*
 * Bind handler that checks the code and both passwords in order. If all checks pass, it stores the
 * password in the static field and asks the presenter to bind the phone.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;
import com.ck.framework.util.InputUtil;

class BindClickListener implements View.OnClickListener {
    final BindPhoneUnregisteredPage page;

    BindClickListener(BindPhoneUnregisteredPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for each field separately, since any of the three may hold focus.
        if (InputUtil.isKeyboardShowing(page.activity)) {
            InputUtil.hideKeyboard(page.activity, page.verifyCodeEdit);
            InputUtil.hideKeyboard(page.activity, page.passwordEdit);
            InputUtil.hideKeyboard(page.activity, page.confirmPasswordEdit);
        }

        // Checks stop at the first failure, which shows its message and returns. All values are
        // trimmed, so input made only of spaces counts as empty.
        String verifyCode = page.verifyCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            page.showError2("请输入短信验证码！");
            return;
        }
        String password = page.passwordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            page.showError2("请设置登录密码！");
            return;
        }
        String confirmPassword = page.confirmPasswordEdit.getText().toString().trim();
        if (TextUtils.isEmpty(confirmPassword)) {
            page.showError2("请再次输入登录密码！");
            return;
        }
        // Compared after trimming, so "abc " and "abc" match.
        if (!password.equals(confirmPassword)) {
            page.showError2("您两次输入的登录密码不一致！");
            return;
        }
        // Saved to the static field so that onBindSuccess can later pass the same password to
        // LoginManager.
        BindPhoneUnregisteredPage.password = password;
        page.presenter.showItemTriple(BindPhoneUnregisteredPage.phone, verifyCode, BindPhoneUnregisteredPage.password);
    }
}
