/*
 * Swaps the phone row's icon between its selected and normal drawables as the phone field gains or
 * loses focus. The clear button shows only while the field has focus.
 */
package com.ck.module.menu;

import com.ck.framework.util.ResourceUtils;

class PhoneFocusListener implements android.view.View.OnFocusChangeListener {
    final IdVerifyView page;

    PhoneFocusListener(IdVerifyView page) {
        super();
        this.page = page;
    }

    public void onFocusChange(android.view.View view, boolean z) {
        // z is true when focus is gained.
        if(z) {
            page.phoneIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_phone_select", page.activity));
            page.phoneClearButton.setVisibility(android.view.View.VISIBLE);
        } else {
            page.phoneIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_phone", page.activity));
            page.phoneClearButton.setVisibility(android.view.View.GONE);
        }
    }
}
