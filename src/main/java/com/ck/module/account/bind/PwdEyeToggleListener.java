/*
 * Toggles whether the first password field of BindUnregisteredPage shows its text. It flips the
 * page's pwdVisible flag, then sets the matching input type and eye icon, so the flag, the field
 * and the icon always agree.
 */
package com.ck.module.account.bind;

import android.text.InputType;
import android.view.View;
import com.ck.framework.util.ResourceUtils;

class PwdEyeToggleListener implements View.OnClickListener {

    private final BindUnregisteredPage page;

    PwdEyeToggleListener(BindUnregisteredPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {

        page.pwdVisible = !page.pwdVisible;

        // pwdVisible starts false, so the first tap switches to the visible-password type and the
        // open-eye icon.
        if (!page.pwdVisible) {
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
