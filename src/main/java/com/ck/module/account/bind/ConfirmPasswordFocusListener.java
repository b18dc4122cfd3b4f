/*
 * Focus handler that puts the selected drawable on the page's newPwdToggle image and shows
 * newPwdClearButton while the watched field is focused, then restores the plain drawable and hides
 * the button on blur, so the clear button only appears beside the focused field.
 */
package com.ck.module.account.bind;

import android.view.View;
import com.ck.framework.util.ResourceUtils;

class ConfirmPasswordFocusListener implements View.OnFocusChangeListener {
       final PasswordChangePage page;
       ConfirmPasswordFocusListener(PasswordChangePage pwdPage) {
           page = pwdPage;
       }

       public void onFocusChange(View v, boolean hasFocus) {
           if (hasFocus) {
               page.newPwdToggle.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd_select", page.activity));
               page.newPwdClearButton.setVisibility(View.VISIBLE);
           } else {
               page.newPwdToggle.setImageResource(ResourceUtils.getDrawableId("cksdk_fw_pwd", page.activity));
               page.newPwdClearButton.setVisibility(View.GONE);
           }
       }
   }
