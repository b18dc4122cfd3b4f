/*
 * Submits the account name from BindAccountPage2. It hides the keyboard, trims the input, and
 * shows an error and stops on empty text. Otherwise it stores the name on the page and asks the
 * presenter to check it.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;
import com.ck.framework.util.InputUtil;

class NextAccountListener implements View.OnClickListener {

    private final BindAccountPage2 page;

    NextAccountListener(BindAccountPage2 page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (InputUtil.isKeyboardShowing(page.activity)) {
            InputUtil.hideKeyboard(page.activity, page.accountInput);
        }
        String input = page.accountInput.getText().toString().trim();
        if (TextUtils.isEmpty(input)) {
            page.showError2("请出入您的账号名！");
            return;
        }
        // Stored before the call because onMobileChecked reads it back when the answer arrives.
        page.accountName = input;

        page.presenter.showItemPair(page.accountName,"account");

    }
}
