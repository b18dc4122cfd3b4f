/*
 * Keeps the username clear buttons in step with the text, using the same arrow-based choice as
 * UsernameFocusChangeListener, and links the password to stored accounts. When the text equals a
 * stored name that account's password is filled and autoFilled set; a non-matching edit away from
 * position 0 clears a previously autofilled password.
 */
package com.ck.module.login.ui;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.ck.framework.util.ResourceUtils;
import com.ck.module.login.model.UserInfo;

class UsernameTextWatcher implements TextWatcher {

    final AccountLoginView loginView;

    UsernameTextWatcher(AccountLoginView view) {
        loginView = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 输入为空时隐藏清空按钮
        if (s.length() == 0) {
            loginView.clearUsernameButton.setVisibility(View.GONE);
            loginView.clearUsernameHiddenButton.setVisibility(View.GONE);
        } else {
            if (loginView.extendsButton.getVisibility() == View.VISIBLE) {
                loginView.clearUsernameButton.setVisibility(View.VISIBLE);
                loginView.clearUsernameHiddenButton.setVisibility(View.GONE);
            } else {
                loginView.clearUsernameButton.setVisibility(View.INVISIBLE);
                loginView.clearUsernameHiddenButton.setVisibility(View.VISIBLE);
            }
            // 输入账号，能匹配上保存的账号时，自动填充密码
            if (loginView.accountList != null) {
                for (UserInfo account : loginView.accountList) {
                    // Matching is exact and case-sensitive via TextUtils.equals; the first match
                    // returns and ends the loop.
                    if (TextUtils.equals(s, account.getName())) {
                        loginView.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        loginView.passwordInput.setTypeface(Typeface.DEFAULT);
                        loginView.passwordVisible = false;
                        loginView.savedPassword = account.getPwd();
                        loginView.passwordInput.setText(loginView.savedPassword);
                        loginView.eyesButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_close", loginView.activity));
                        loginView.autoFilled = true;
                        return;
                    }
                    // 输入内容有一次匹配不到就清空
                    if (start != 0 && loginView.autoFilled) {
                        loginView.passwordInput.setText("");
                        loginView.savedPassword = "";
                        loginView.autoFilled = false;
                    }
                }
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
