/*
 * While the phone field has focus, shows the selected phone icon and the phone clear button; on
 * focus loss restores the plain icon and hides the button, so the button appears only for the
 * focused field.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class PhoneFocusListener3 implements View.OnFocusChangeListener {

    final BindAccountView2 view;

    PhoneFocusListener3(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            view.phoneIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_phone_select", view.activity));
            view.phoneClearButton.setVisibility(View.VISIBLE);
        } else {
            view.phoneIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_phone", view.activity));
            view.phoneClearButton.setVisibility(View.GONE);
        }
    }


}
