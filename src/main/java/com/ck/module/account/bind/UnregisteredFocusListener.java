/*
 * Focus listener shared by the three input fields of BindPhoneUnregisteredPage. It swaps each
 * field's icon between the selected and plain drawables as focus comes and goes.
 */
package com.ck.module.account.bind;

import android.view.View;
import com.ck.framework.util.ResourceUtils;

class UnregisteredFocusListener implements View.OnFocusChangeListener {
    final BindPhoneUnregisteredPage page;

    UnregisteredFocusListener(BindPhoneUnregisteredPage page) {
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Fields are told apart by reference identity. A view that is none of the three is
        // ignored.
        if (v == page.verifyCodeEdit) {
            page.verifyIcon.setImageResource(hasFocus ?
                    ResourceUtils.getDrawableId("rsdk_fw_verify_select", page.activity) :
                    ResourceUtils.getDrawableId("rsdk_fw_verify", page.activity));
            // Only the verification-code field has a clear button, shown while that field has
            // focus and hidden otherwise.
            page.clearButton.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
        } else if (v == page.passwordEdit) {
            // Both password fields use the same pair of drawables.
            page.passwordIcon.setImageResource(hasFocus ?
                    ResourceUtils.getDrawableId("rsdk_fw_pwd_select", page.activity) :
                    ResourceUtils.getDrawableId("rsdk_fw_pwd", page.activity));
        } else if (v == page.confirmPasswordEdit) {
            page.confirmPasswordIcon.setImageResource(hasFocus ?
                    ResourceUtils.getDrawableId("rsdk_fw_pwd_select", page.activity) :
                    ResourceUtils.getDrawableId("rsdk_fw_pwd", page.activity));
        }
    }
}
