/*
 * Swaps the phone row's icon between its selected and plain drawables as the phone field gains or
 * loses focus, and shows the clear button only while the field is focused.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class PhoneFocusListener2 implements View.OnFocusChangeListener{

    final IdVerifyPage page;

    PhoneFocusListener2(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // Drawables are looked up by name at run time against the page's activity.
            page.phoneImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_phone_select", page.activity));
            page.phoneClearButton.setVisibility(View.VISIBLE);
        } else {
            page.phoneImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_phone", page.activity));
            page.phoneClearButton.setVisibility(View.GONE);
        }
    }
}
