/*
 * Focus handler for the SMS code field that only swaps its icon between the selected and plain
 * drawables, looked up by name; this field has no clear button to toggle.
 */
package com.ck.module.dialog;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class AuthCodeFocusListener implements View.OnFocusChangeListener {
    final IdVerifyDialog dialog;

    AuthCodeFocusListener(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            dialog.authCodeIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_select", dialog.mContext));
        } else {
            dialog.authCodeIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify", dialog.mContext));
        }
    }
}
