/*
 * Highlights the phone row of PhoneBindPage while its input has focus. The phone icon switches to
 * its selected drawable and clearBindPhoneButton appears, and both revert when focus leaves, so
 * the clear button shows only on the focused field.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class PhoneFocusListener implements View.OnFocusChangeListener {
    final PhoneBindPage page;

    PhoneFocusListener(PhoneBindPage page) {
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            page.clearBindPhoneButton.setVisibility(View.VISIBLE);
            page.phoneImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_phone_select", page.activity));
        } else {
            page.phoneImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_phone", page.activity));
            page.clearBindPhoneButton.setVisibility(View.GONE);
        }
    }
}
