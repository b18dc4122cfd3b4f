/*
 * Switches the code row's icon to its selected drawable while the code field has focus, and back
 * to the normal drawable when focus leaves.
 */
package com.ck.module.menu;

import com.ck.framework.util.ResourceUtils;

class AuthFocusListener implements android.view.View.OnFocusChangeListener {
    final IdVerifyView page;

    AuthFocusListener(IdVerifyView page) {
        super();
        this.page = page;
    }

    public void onFocusChange(android.view.View view, boolean z) {
        if(z) {
            page.authCodeIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify_select", page.activity));
        } else {
            page.authCodeIcon.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_verify", page.activity));
        }
    }
}
