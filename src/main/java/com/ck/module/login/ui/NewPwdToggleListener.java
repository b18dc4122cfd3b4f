/*
 * Toggles whether the second password field of ResetPasswordView shows its text. It flips the
 * owner's newPwdVisible flag and sets the eye icon to match.
 */
package com.ck.module.login.ui;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.ck.framework.util.ResourceUtils;

class NewPwdToggleListener implements View.OnClickListener {
    final ResetPasswordView owner;

    NewPwdToggleListener(ResetPasswordView owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // Flipping before the test means each click moves between the two states. For example,
        // true becomes false, so the text is hidden with a closed eye.
        this.owner.newPwdVisible = !this.owner.newPwdVisible;
        if (this.owner.newPwdVisible) {
            this.owner.newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.owner.newEyeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_open", this.owner.activity));
        } else {
            this.owner.newPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.owner.newEyeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_close", this.owner.activity));
        }
        // The default typeface is set again after the input type change. The cursor goes to the
        // end so further typing appends.
        this.owner.newPwdEdit.setTypeface(Typeface.DEFAULT);
        this.owner.newPwdEdit.setSelection(this.owner.newPwdEdit.getText().length());
    }
}
