/*
 * Toggles the password between masked and visible input types on click and swaps the eye icon to
 * match; passwordVisible is the flag it shares with the page.
 */
package com.ck.module.account.bind;

import android.text.InputType;
import android.view.View;

import com.ck.framework.util.ResourceUtils;

class EyeToggleClick implements View.OnClickListener {

    final BindAccountPage page;

    EyeToggleClick(BindAccountPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // Flipped first, so the branch below applies the new state: starting from false, the flag
        // becomes true and the text is shown.
        page.passwordVisible = !page.passwordVisible;
        if (!page.passwordVisible) {
            page.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            page.eyeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_close", page.activity));
        } else {
            page.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            page.eyeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_open", page.activity));
        }
        // Puts the cursor back at the end of the text after the input type changes.
        page.passwordInput.setSelection(page.passwordInput.getText().length());
    }
}
