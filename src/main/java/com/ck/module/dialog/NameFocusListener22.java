/*
 * Swaps IdVerifyDialog2's name icon between its selected and normal drawables on focus change, and
 * shows the name clear button only while the name field is focused.
 */
package com.ck.module.dialog;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class NameFocusListener22 implements View.OnFocusChangeListener {
    final IdVerifyDialog2 dialog;

    NameFocusListener22(IdVerifyDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            dialog.nameIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_user_select", dialog.mContext));
            // Focus shows the button even over an empty field.
            dialog.nameClearButton.setVisibility(View.VISIBLE);
        } else {
            dialog.nameIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_user", dialog.mContext));
            // Losing focus is the only shown path that hides the button again, because
            // NameTextWatcher only ever makes it visible.
            dialog.nameClearButton.setVisibility(View.GONE);
        }
    }
}
