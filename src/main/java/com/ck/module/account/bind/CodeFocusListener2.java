/*
 * While the verification code field has focus, shows the selected verify icon and the code clear
 * button; on focus loss restores the plain icon and hides that button again.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class CodeFocusListener2 implements View.OnFocusChangeListener {

    final BindAccountView2 view;

    CodeFocusListener2(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view.codeIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_select", view.activity));
            view.codeClearButton.setVisibility(View.VISIBLE);
        } else {
            view.codeIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify", view.activity));
            view.codeClearButton.setVisibility(View.GONE);
        }
    }


}
