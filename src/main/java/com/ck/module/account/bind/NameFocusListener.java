/*
 * Hides the name error row on any focus change, then shows the selected icon and the clear button
 * while focused, or the plain icon without the button otherwise.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class NameFocusListener implements View.OnFocusChangeListener {

    final IdVerifyPage page;

    NameFocusListener(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs whether focus is gained or lost, so the name error row is hidden whichever way
        // focus moves.
        page.nameErrorImage.setVisibility(View.GONE);
        page.nameErrorWyeText.setVisibility(View.GONE);
        page.nameErrorText.setVisibility(View.GONE);
        if (hasFocus) {
            page.nameImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_user_select",page.activity));
            page.nameClearButton.setVisibility(View.VISIBLE);
        } else {
            page.nameImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_user",page.activity));
            page.nameClearButton.setVisibility(View.GONE);
        }
    }
}
