/*
 * Mirrors focus on an input of PhoneBindPage. Gaining focus swaps verifyImage to the selected
 * password icon and shows clearPhoneButton; losing it restores the plain icon and hides the
 * button. Drawables are looked up by name on every change.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class FirstInputFocusListener implements View.OnFocusChangeListener {
    final PhoneBindPage page;

    FirstInputFocusListener(PhoneBindPage page) {
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            page.verifyImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd_select", page.activity));
            page.clearPhoneButton.setVisibility(View.VISIBLE);
        } else {
            page.verifyImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd", page.activity));
            page.clearPhoneButton.setVisibility(View.GONE);
        }
    }
}
