/*
 * Recomputes IdVerifyDialog's verify button state on every text change, then makes clearIdBtn
 * visible. With AccountConfig.verifyType "2", the name, ID, phone and auth code fields must all be
 * non-empty. In any other mode, name and ID suffice.
 */
package com.ck.module.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ck.module.account2.AccountConfig;

class FormTextWatcherShowClear implements TextWatcher {
    final IdVerifyDialog dialog;

    FormTextWatcherShowClear(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (AccountConfig.verifyType.equals("2")) {
            // Only length is checked, so a field holding just spaces still counts as filled.
            if (dialog.nameInput.getText().length() != 0 && dialog.idInput.getText().length() != 0 &&
                    dialog.phoneInput.getText().length() != 0 && dialog.authCodeInput.getText().length() != 0) {
                dialog.verifyBtn.setEnabled(true);
            } else {
                dialog.verifyBtn.setEnabled(false);
            }
        } else {
            if (dialog.nameInput.getText().length() != 0 && dialog.idInput.getText().length() != 0) {
                dialog.verifyBtn.setEnabled(true);
            } else {
                dialog.verifyBtn.setEnabled(false);
            }
        }
        // Shown even when the change empties the field; NameFocusListener2 is what hides
        // clearIdBtn again on focus loss.
        dialog.clearIdBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
