/*
 * Keeps the id field's decoration in step with focus. Any focus change hides the error icon, hint
 * and text. Gaining focus shows the selected id icon and the clear button, and losing it restores
 * the plain icon and hides the clear button.
 */
package com.ck.module.menu;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class IdFocusListener implements View.OnFocusChangeListener {
    final IdVerifyView owner;

    IdFocusListener(IdVerifyView owner) {
        this.owner = owner;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        owner.idErrorIcon.setVisibility(View.GONE);
        owner.idErrorHint.setVisibility(View.GONE);
        owner.idErrorText.setVisibility(View.GONE);
        if (hasFocus) {
            owner.idIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_id_select", owner.activity));
            owner.idClearButton.setVisibility(View.VISIBLE);
            return;
        }
        owner.idIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_id", owner.activity));
        owner.idClearButton.setVisibility(View.GONE);
    }
}
