/*
 * Validates the phone bind form and submits it: phone, code and password are trimmed and checked
 * in that order, and the first empty one is reported through showError2 and ends the click.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.InputUtil;
import com.ck.module.track.TrackManager;

class PhoneBindClickListener2 implements View.OnClickListener {

    final BindAccountView2 view;

    PhoneBindClickListener2(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        // Focus is cleared from all three fields only when the soft keyboard is showing.
        if (InputUtil.isKeyboardShowing(view.activity)) {
            InputUtil.clearFocus(view.activity, view.phoneEdit);
            InputUtil.clearFocus(view.activity, view.codeEdit);
            InputUtil.clearFocus(view.activity, view.pwdEdit);
        }

        String phone = view.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            view.showError2("请输入您的手机号！");
            return;
        }
        String code = view.codeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            view.showError2("请输入手机验证码！");
            return;
        }
        String pwd = view.pwdEdit.getText().toString().trim();
        if (TextUtils.isEmpty(pwd)) {
            view.showError2("请输入你的密码！");
            return;
        }

        // Reached only with a fully filled form; the trimmed values are stored on the page before
        // the presenter call so searchWith can bind with them, meaning a password with outer
        // spaces is stored without them.
        TrackManager.nodeLog(view.activity, "account_phone_button_bang");
        view.boundAccount = phone;
        view.boundPassword = pwd;
        view.presenter.bindPhone(phone, code, pwd);

    }


}
