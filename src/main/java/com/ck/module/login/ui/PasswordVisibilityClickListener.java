/*
 * Eye-button handler that flips the page's passwordVisible flag, then sets the password field's
 * input type and eye icon to match the new value.
 */
package com.ck.module.login.ui;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.ck.framework.util.ResourceUtils;

class PasswordVisibilityClickListener implements View.OnClickListener {
    final PasswordLoginView view;

    PasswordVisibilityClickListener(PasswordLoginView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.passwordVisible = !this.view.passwordVisible;
        if (!this.view.passwordVisible) {
            this.view.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.view.eyeButton.setImageResource(ResourceUtils.getDrawableId(
                    "cksdk_user_eyes_close", this.view.activity));
        } else {
            this.view.passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.view.eyeButton.setImageResource(ResourceUtils.getDrawableId(
                    "cksdk_user_eyes_open", this.view.activity));
        }
        // After the input type changes, the default face is restored and the cursor is placed
        // after the last character, so typing continues at the end.
        this.view.passwordEdit.setTypeface(Typeface.DEFAULT);
        this.view.passwordEdit.setSelection(this.view.passwordEdit.getText().length());
    }
}
