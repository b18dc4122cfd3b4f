/*
 * Toggles whether the first password field of ResetPasswordView shows its text. It flips the
 * owner's oldPwdVisible flag and sets the eye icon to match.
 */
package com.ck.module.login.ui;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.ck.framework.util.ResourceUtils;

class OldPwdToggleListener implements View.OnClickListener {
    final ResetPasswordView owner;

    OldPwdToggleListener(ResetPasswordView owner){
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The flag flips first, and its new value picks the branch. For example, false becomes
        // true, so the text is shown with an open eye.
        this.owner.oldPwdVisible = !this.owner.oldPwdVisible;
        if (this.owner.oldPwdVisible) {
            this.owner.oldPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            this.owner.oldEyeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_open", this.owner.activity));
        } else {
            this.owner.oldPwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            this.owner.oldEyeButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_close", this.owner.activity));
        }

        // Changing the input type brings back the monospace password font, so the default typeface
        // is restored. The cursor is then moved back to the end of the text.
        this.owner.oldPwdEdit.setTypeface(Typeface.DEFAULT);
        this.owner.oldPwdEdit.setSelection(this.owner.oldPwdEdit.getText().length());
    }
}
