/*
 * Swaps IdVerifyDialog's idIcon between its selected and normal drawables as the attached view
 * gains or loses focus, and shows clearIdBtn only while that view is focused.
 */
package com.ck.module.dialog;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class NameFocusListener2 implements View.OnFocusChangeListener {

    final IdVerifyDialog dialog;

    NameFocusListener2(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            dialog.idIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_id_select", dialog.mContext));
            dialog.clearIdBtn.setVisibility(View.VISIBLE);
        } else {
            dialog.idIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_id", dialog.mContext));
            // GONE rather than INVISIBLE, so the hidden button also gives up its layout space.
            dialog.clearIdBtn.setVisibility(View.GONE);
        }
    }
}
