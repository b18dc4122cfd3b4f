/*
 * On click, reads the trimmed name, ID and phone and hands them to the page's submitVerify; the
 * first empty one instead shows its prompt through showError2 and stops.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;

class RegisterClickListener implements View.OnClickListener{

    final IdVerifyPage page;

    RegisterClickListener(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        String name = page.nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            page.showError2("请输入您的姓名！");
            return;
        }
        String id = page.idEdit.getText().toString().trim();
        if (TextUtils.isEmpty(id)) {
            page.showError2("请输入您的身份证号！");
            return;
        }
        String phone = page.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            page.showError2("请输入您的手机号！");
            return;
        }
        // The code field is not checked here, only by the button watchers that control whether the
        // button is enabled.
        page.submitVerify(name,id,phone);
    }
}
