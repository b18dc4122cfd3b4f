/*
 * Swaps the verify field's icon to its selected drawable and shows its clear button while that
 * field has focus, then restores the plain drawable and hides the button when focus leaves,
 * reaching both views through the PasswordChangePage it holds.
 */
package com.ck.module.account.bind;

import android.view.View;
import com.ck.framework.util.ResourceUtils;

class PasswordFocusListener implements View.OnFocusChangeListener {
    final PasswordChangePage page;
    PasswordFocusListener(PasswordChangePage pwdPage) {
        page = pwdPage;
    }

    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            page.verifyImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd_select", page.activity));
            page.verifyClearButton.setVisibility(View.VISIBLE);
        } else {
            page.verifyImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd", page.activity));
            page.verifyClearButton.setVisibility(View.GONE);
        }
    }
}
