/*
 * Tracks the focus of the field this listener is attached to. On focus, codeIcon switches to the
 * selected verify drawable and codeClearButton appears; on losing focus, the plain drawable
 * returns and the button is hidden.
 */
package com.ck.module.account.bind;

import android.view.View;
import android.widget.ImageView;

import com.ck.framework.util.ResourceUtils;

class SecondaryVerifyFocusListener implements View.OnFocusChangeListener {
    final BindAccountView owner;

    SecondaryVerifyFocusListener(BindAccountView bindAccountView) {
        this.owner = bindAccountView;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        ImageView icon = this.owner.codeIcon;
        if (hasFocus) {
            icon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_select", this.owner.activity));
            this.owner.codeClearButton.setVisibility(View.VISIBLE);
        } else {
            icon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify", this.owner.activity));
            // GONE rather than INVISIBLE, so the hidden button takes no layout space.
            this.owner.codeClearButton.setVisibility(View.GONE);
        }
    }
}
