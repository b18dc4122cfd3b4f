/*
 * Get-code handler that hides the soft keyboard if it is showing, then asks the presenter to send
 * a code to the static phone number.
 */
package com.ck.module.account.bind;

import android.view.View;
import com.ck.framework.util.InputUtil;

class GetCodeClickListener implements View.OnClickListener {
    final BindPhoneUnregisteredPage page;

    GetCodeClickListener(BindPhoneUnregisteredPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        if (InputUtil.isKeyboardShowing(page.activity)) {
            InputUtil.hideKeyboard(page.activity);
        }
        // This is the same request that setupViews makes when the page opens.
        page.presenter.showItemTitle(BindPhoneUnregisteredPage.phone);
    }
}
