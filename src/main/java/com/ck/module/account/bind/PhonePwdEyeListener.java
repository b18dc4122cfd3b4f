/*
 * Toggles whether BindPhonePage's password is shown as plain text. After flipping the flag, it
 * sets the input type and eye icon to match, so all three always agree.
 */
package com.ck.module.account.bind;

import android.text.InputType;
import android.view.View;
import com.ck.framework.util.ResourceUtils;

class PhonePwdEyeListener implements View.OnClickListener {

    private final BindPhonePage page;

    PhonePwdEyeListener(BindPhonePage page) {
        this.page = page;
    }


    @Override
    public void onClick(View v) {
        //1.切换pwdVisible
        page.pwdVisible = !page.pwdVisible;

        // pwdVisible starts false, so the first tap switches to the visible-password type and the
        // open-eye icon.
        if (!page.pwdVisible) {
            //2.设置input的输入类型，设置图标
            page.pwdInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            page.pwdEyeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_close", page.activity));
        } else {
            page.pwdInput.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            page.pwdEyeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_open", page.activity));
        }

        // Places the cursor after the last character once the input type has changed.
        page.pwdInput.setSelection(page.pwdInput.getText().length());

    }
}
