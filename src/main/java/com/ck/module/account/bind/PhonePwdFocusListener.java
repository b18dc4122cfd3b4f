/*
 * Switches the icon beside BindPhonePage's password field to its selected drawable while the field
 * has focus, and back when it loses focus. It serves a single field, so it needs no view check.
 */
package com.ck.module.account.bind;

import android.view.View;
import com.ck.framework.util.ResourceUtils;

class PhonePwdFocusListener implements View.OnFocusChangeListener {

    private final BindPhonePage page;

    PhonePwdFocusListener(BindPhonePage page) {
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        page.pwdEyeIcon.setImageResource(hasFocus ? ResourceUtils.getDrawableId("cksdk_fw_pwd_select", page.activity)  : ResourceUtils.getDrawableId("cksdk_fw_pwd", page.activity));
    }
}
