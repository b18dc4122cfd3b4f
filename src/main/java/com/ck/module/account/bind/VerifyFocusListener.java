/*
 * Tracks the focus of the field this listener is attached to. On focus, firstCodeIcon switches to
 * the selected verify drawable and firstClearButton appears; on losing focus, the plain drawable
 * returns and the button is hidden.
 */
package com.ck.module.account.bind;

import android.view.View;
import android.widget.ImageView;

import com.ck.framework.util.ResourceUtils;

class VerifyFocusListener implements View.OnFocusChangeListener {
    final BindAccountView owner;

    VerifyFocusListener(BindAccountView bindAccountView) {
        this.owner = bindAccountView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        ImageView icon = this.owner.firstCodeIcon;
        if (hasFocus) {
            icon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_select", this.owner.activity));
            this.owner.firstClearButton.setVisibility(View.VISIBLE);
        } else {
            icon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify", this.owner.activity));
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            this.owner.firstClearButton.setVisibility(View.GONE);
        }
    }
}
