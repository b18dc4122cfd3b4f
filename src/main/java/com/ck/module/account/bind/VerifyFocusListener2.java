/*
 * Switches the verification-code row's icon to its selected drawable while the code field has
 * focus and back to the plain one when focus leaves; no clear button is toggled here.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class VerifyFocusListener2 implements View.OnFocusChangeListener{

    final IdVerifyPage page;

    VerifyFocusListener2(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            page.authCodeImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_select",page.activity));
        } else {
            page.authCodeImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify",page.activity));
        }
    }
}
