/*
 * Links the account field's focus to its decorations. On focus the icon switches to its selected
 * drawable and the clear button appears. On blur both revert, so the clear button is never shown
 * for an unfocused field.
 */
package com.ck.module.account.bind;

import android.view.View;
import com.ck.framework.util.ResourceUtils;

class AccountFocusListener implements View.OnFocusChangeListener {

    private final BindAccountPage2 page;

    AccountFocusListener(BindAccountPage2 page) {
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        page.accountIcon.setImageResource(hasFocus ? ResourceUtils.getDrawableId("cksdk_fw_user_select", page.activity) : ResourceUtils.getDrawableId("cksdk_fw_user", page.activity));
        page.clearButton.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }
}
