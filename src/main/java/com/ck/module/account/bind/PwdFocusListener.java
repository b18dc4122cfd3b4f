/*
 * Swaps the icon beside a password field between its selected and normal drawables as that field
 * gains or loses focus. One instance serves both fields of BindUnregisteredPage, so it compares
 * the received view with each input by reference to pick the icon to change.
 */
package com.ck.module.account.bind;

import android.view.View;
import com.ck.framework.util.ResourceUtils;

class PwdFocusListener implements View.OnFocusChangeListener {

    private final BindUnregisteredPage page;

    PwdFocusListener(BindUnregisteredPage page ) {
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v == page.pwdInput) {
            page.pwdEyeIcon.setImageResource(hasFocus ? ResourceUtils.getDrawableId("rsdk_fw_pwd_select", page.activity)  : ResourceUtils.getDrawableId("rsdk_fw_pwd", page.activity));
        } else if (v == page.confirmInput) {
            page.confirmEyeIcon.setImageResource(hasFocus ? ResourceUtils.getDrawableId("rsdk_fw_pwd_select", page.activity)  : ResourceUtils.getDrawableId("rsdk_fw_pwd", page.activity));
        }
    }


}
