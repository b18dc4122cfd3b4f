/*
 * Focus handler for the name field. On focus it shows the selected user icon and the clear button;
 * on blur it restores the plain icon and hides the clear button. Drawables are resolved by name at
 * each change.
 */
package com.ck.module.dialog;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class NameFocusListener implements View.OnFocusChangeListener {
    final IdVerifyDialog dialog;

    NameFocusListener(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            dialog.nameIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_user_select", dialog.mContext));
            dialog.clearNameBtn.setVisibility(View.VISIBLE);
            return;
        }
        dialog.nameIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_user", dialog.mContext));
        dialog.clearNameBtn.setVisibility(View.GONE);
    }
}
