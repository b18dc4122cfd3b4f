/*
 * Hides the ID error row on any focus change, then shows the selected ID icon and the clear button
 * while focused, or the plain icon without the button otherwise.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class IdFocusListener implements View.OnFocusChangeListener {

    final IdVerifyPage page;

    IdFocusListener(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs before the focus branch, so the error row is hidden both when entering and when
        // leaving the field.
        page.idErrorImage.setVisibility(View.GONE);
        page.idErrorWyeText.setVisibility(View.GONE);
        page.idErrorText.setVisibility(View.GONE);
        if (hasFocus) {

            page.idImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_id_select",page.activity));
            page.idClearButton.setVisibility(View.VISIBLE);
        } else {
            page.idImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_id",page.activity));
            page.idClearButton.setVisibility(View.GONE);
        }
    }
}
