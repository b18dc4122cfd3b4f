/*
 * Keeps the name field's decoration in step with focus. Any focus change hides the error icon,
 * hint and text. Gaining focus shows the selected user icon and the clear button, and losing it
 * restores the plain icon and hides the clear button.
 */
package com.ck.module.menu;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class NameFocusListener implements View.OnFocusChangeListener {
    final IdVerifyView owner;

    NameFocusListener(IdVerifyView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        owner.nameErrorIcon.setVisibility(View.GONE);
        owner.nameErrorHint.setVisibility(View.GONE);
        owner.nameErrorText.setVisibility(View.GONE);
        if (hasFocus) {
            owner.nameIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_user_select", owner.activity));
            owner.nameClearButton.setVisibility(View.VISIBLE);
            return;
        }
        owner.nameIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_user", owner.activity));
        owner.nameClearButton.setVisibility(View.GONE);
    }
}
