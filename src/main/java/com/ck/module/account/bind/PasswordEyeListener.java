/*
 * Toggle for showing or masking the first password field, with the eye icon following the
 * passwordVisible flag.
 */
package com.ck.module.account.bind;

import android.text.InputType;
import android.view.View;
import com.ck.framework.util.ResourceUtils;

class PasswordEyeListener implements View.OnClickListener {
    final BindPhoneUnregisteredPage page;

    PasswordEyeListener(BindPhoneUnregisteredPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped first, and its new value decides the branch. False masks the text
        // and shows the closed eye; true shows plain text and the open eye.
        page.passwordVisible = !page.passwordVisible;
        if (!page.passwordVisible) {
            page.passwordEdit.setInputType(
                    InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            page.passwordEyesButton.setImageResource(
                    ResourceUtils.getDrawableId("cksdk_user_eyes_close", page.activity));
        } else {
            page.passwordEdit.setInputType(
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            page.passwordEyesButton.setImageResource(
                    ResourceUtils.getDrawableId("cksdk_user_eyes_open", page.activity));
        }
        // Puts the caret after the last character once the input type has been changed.
        page.passwordEdit.setSelection(page.passwordEdit.getText().length());
    }
}
