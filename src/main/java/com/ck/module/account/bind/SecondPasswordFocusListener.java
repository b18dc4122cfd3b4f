/*
 * Focus handler for the confirmation field: while it has focus, confirmPwdToggle gets the selected
 * drawable and confirmPwdClearButton is shown; on blur the plain drawable returns and the button
 * is hidden, so only the focused field offers clearing.
 */
package com.ck.module.account.bind;

import android.view.View;
import com.ck.framework.util.ResourceUtils;

class SecondPasswordFocusListener implements View.OnFocusChangeListener {
        final PasswordChangePage page;
        SecondPasswordFocusListener(PasswordChangePage pwdPage) {
            page = pwdPage;
        }

        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus) {
                page.confirmPwdToggle.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd_select", page.activity));
                page.confirmPwdClearButton.setVisibility(View.VISIBLE);
            } else {
                page.confirmPwdToggle.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd", page.activity));
                page.confirmPwdClearButton.setVisibility(View.GONE);
            }
        }
    }
