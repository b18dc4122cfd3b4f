/*
 * Swaps IdVerifyDialog2's ID icon between its selected and normal drawables on focus change, and
 * shows the ID clear button only while the ID field is focused.
 */
package com.ck.module.dialog;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class IdFocusListener implements View.OnFocusChangeListener {
    final IdVerifyDialog2 dialog;

    IdFocusListener(IdVerifyDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            dialog.idIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_id_select", dialog.mContext));
            // Focus shows the button even over an empty field.
            dialog.idClearButton.setVisibility(View.VISIBLE);
        } else {
            dialog.idIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_id", dialog.mContext));
            // Losing focus is the only shown path that hides the button again, because
            // IdTextWatcher only ever makes it visible.
            dialog.idClearButton.setVisibility(View.GONE);
        }
    }
}
