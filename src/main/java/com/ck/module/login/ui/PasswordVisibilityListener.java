/*
 * Toggles the register page's password field between masked and plain text and swaps the eye icon
 * to match.
 */
package com.ck.module.login.ui;

import android.graphics.Typeface;
import android.text.InputType;
import android.view.View;

import com.ck.framework.util.ResourceUtils;

class PasswordVisibilityListener implements View.OnClickListener {
    final RegisterAccountView owner;

    PasswordVisibilityListener(RegisterAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // After the flip, false gives masked input with eyes_close, and true gives visible text
        // with eyes_open.
        owner.pwdHidden = !owner.pwdHidden;
        if (!owner.pwdHidden) {
            owner.pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            owner.showPwdButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_close", owner.activity));
        } else {
            owner.pwdEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            owner.showPwdButton.setImageResource(ResourceUtils.getDrawableId("cksdk_user_eyes_open", owner.activity));
        }
        // Changing the input type can change the font and caret, so the typeface is reset and the
        // caret is put after the last character, e.g. at position 8 for an 8-character password.
        owner.pwdEdit.setTypeface(Typeface.DEFAULT);
        owner.pwdEdit.setSelection(owner.pwdEdit.getText().length());
    }
}
