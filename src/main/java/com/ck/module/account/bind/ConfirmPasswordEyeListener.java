/*
 * Same toggle as PasswordEyeListener, applied to the confirm-password field and its own
 * confirmPasswordVisible flag, so each field can be shown or masked on its own.
 */
package com.ck.module.account.bind;

import android.text.InputType;
import android.view.View;
import com.ck.framework.util.ResourceUtils;

class ConfirmPasswordEyeListener implements View.OnClickListener {
    final BindPhoneUnregisteredPage page;

    ConfirmPasswordEyeListener(BindPhoneUnregisteredPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The flag is flipped before branching. If it is false after the flip, the text is masked
        // and the closed-eye icon shows; if true, the text shows with the open eye.
        page.confirmPasswordVisible = !page.confirmPasswordVisible;
        if (!page.confirmPasswordVisible) {
            page.confirmPasswordEdit.setInputType(
                    InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            page.confirmEyesButton.setImageResource(
                    ResourceUtils.getDrawableId("cksdk_user_eyes_close", page.activity));
        } else {
            page.confirmPasswordEdit.setInputType(
                    InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
            page.confirmEyesButton.setImageResource(
                    ResourceUtils.getDrawableId("cksdk_user_eyes_open", page.activity));
        }
        // Moves the caret to the end of the text after the type change.
        page.confirmPasswordEdit.setSelection(page.confirmPasswordEdit.getText().length());
    }
}
