/*
 * Highlights the code row of PhoneBindPage while its input is focused. codeImage takes the
 * selected verify drawable and clearCodeButton becomes visible; on blur both return to the plain
 * icon and a hidden button.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.framework.util.ResourceUtils;

class CodeFocusListener implements View.OnFocusChangeListener {
    final PhoneBindPage page;

    CodeFocusListener(PhoneBindPage page) {
        this.page = page;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            page.codeImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_select", page.activity));
            page.clearCodeButton.setVisibility(View.VISIBLE);
        } else {
            page.codeImage.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify", page.activity));
            page.clearCodeButton.setVisibility(View.GONE);
        }
    }
}
