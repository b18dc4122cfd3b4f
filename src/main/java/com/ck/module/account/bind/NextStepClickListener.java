/*
 * Next-step handler that hides the keyboard, rejects an empty number and starts the account check.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;
import com.ck.framework.util.InputUtil;

class NextStepClickListener implements View.OnClickListener {
    final BindPhonePage2 page;

    NextStepClickListener(BindPhonePage2 page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (InputUtil.isKeyboardShowing(page.activity)) {
            InputUtil.hideKeyboard(page.activity, page.phoneEdit);
        }
        // Trimmed before the empty check, so a field of spaces is rejected. The stored value is
        // what onMobileChecked later passes on.
        String phone = page.phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            page.showError2("请输入您的手机号！");
            return;
        }
        page.phone = phone;
        page.presenter.showItemPair(page.phone, "mobile");
    }
}
