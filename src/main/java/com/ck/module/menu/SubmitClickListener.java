/*
 * Validates the identity form on click and hands it to the presenter's showSyncResult. Name and id
 * number are trimmed and required, and they are checked in that order, so only the first missing
 * one is reported. Phone and code are also required only when verifyType equals "2"; otherwise both
 * reach showSyncResult as null.
 */
package com.ck.module.menu;

import android.text.TextUtils;
import android.view.View;

import com.ck.module.account.listener.SyncView;
import com.ck.module.account2.AccountConfig;

class SubmitClickListener implements View.OnClickListener {
    final IdVerifyView owner;

    SubmitClickListener(IdVerifyView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        String name = owner.nameInput.getText().toString().trim();
        String idNumber = owner.idInput.getText().toString().trim();

        if (TextUtils.isEmpty(name)) {
            owner.showError2("请输入您的姓名！");
            return;
        } else if (TextUtils.isEmpty(idNumber)) {
            owner.showError2("请输入您的身份证号！");
            return;
        }

        String phone = null;
        String verifyCode = null;
        SyncView p;
        String loginType;

        // equals is called on AccountConfig.verifyType, so that value must not be null here.
        if (AccountConfig.verifyType.equals("2")) {
            phone = owner.phoneInput.getText().toString().trim();
            if (TextUtils.isEmpty(phone)) {
                owner.showError2("请输入您的手机！");
                return;
            }

            verifyCode = owner.authCodeInput.getText().toString().trim();
            if (TextUtils.isEmpty(verifyCode)) {
                owner.showError2("请输入您的手机验证码！");
                return;
            }

            p = owner.presenter;
            loginType = AccountConfig.verifyType;

        } else {

            p = owner.presenter;
            loginType = AccountConfig.verifyType;

        }

        p.showSyncResult(name, idNumber, loginType, phone, verifyCode);
    }
}
