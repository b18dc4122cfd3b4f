/*
 * Passes the trimmed phone number to the presenter's sendCode, or shows an error when the field
 * is empty; the countdown is started separately, in BindAccountView2.search.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;

class SendCodeClickListener implements View.OnClickListener {

    final BindAccountView2 view;

    SendCodeClickListener(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        String phoneStr = view.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phoneStr)) {
            view.showError2("请输入您的手机号！");
            return;
        }
        view.presenter.sendCode(phoneStr);
    }


}
