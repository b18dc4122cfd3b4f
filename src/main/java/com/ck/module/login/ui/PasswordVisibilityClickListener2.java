/*
 * Toggles the password field between plain and masked input on each eye click, tracking the state
 * in passwordVisible and swapping the eye icon to match.
 */
package com.ck.module.login.ui;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.ck.framework.util.ResourceUtils;

class PasswordVisibilityClickListener2 implements View.OnClickListener {
    final AccountLoginView loginView;

    PasswordVisibilityClickListener2(AccountLoginView view) {
        loginView = view;
    }

    @Override
    public void onClick(View v) {
        loginView.passwordVisible = !loginView.passwordVisible;
        int drawableId;
        if (loginView.passwordVisible) { // 点击后显示密码
            loginView.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            drawableId = ResourceUtils.getDrawableId("cksdk_user_eyes_open", loginView.activity);
        } else { // 点击后密码隐藏
            loginView.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            drawableId = ResourceUtils.getDrawableId("cksdk_user_eyes_close", loginView.activity);
        }
        loginView.eyesButton.setImageResource(drawableId);

        // 解决密码输入框被手机字体影响,设置非等宽字体
        loginView.passwordInput.setTypeface(Typeface.DEFAULT);

        // 明文，密文转换，自动填充的密码不允许查看，防止隐私泄露
        if (loginView.autoFilled) {
            loginView.passwordInput.setText("");
            loginView.savedPassword = "";
        }
        // Puts the cursor at the end of the remaining text after the input type change.
        loginView.passwordInput.setSelection(loginView.passwordInput.getText().length());
    }
}
