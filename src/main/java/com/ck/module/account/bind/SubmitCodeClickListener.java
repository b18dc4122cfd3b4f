/*
 * Submits PhoneBindPage's verifyInput text to the presenter's showLoginError on click, after
 * hiding a visible soft keyboard. Input that is empty after trimming shows a prompt through
 * showError2 and returns before any presenter call or loading view.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.InputUtil;

class SubmitCodeClickListener implements View.OnClickListener {
    final PhoneBindPage page;

    SubmitCodeClickListener(PhoneBindPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if(InputUtil.isKeyboardShowing(page.activity)) {
            InputUtil.hideKeyboard(page.activity, page.verifyInput);
        }
        String code = page.verifyInput.getText().toString().trim();
        if(TextUtils.isEmpty(code)) {
            page.showError2("请输入您的密码！");
            return;
        }
        page.presenter.showLoginError(code);
        page.showLoadingView();
    }
}
