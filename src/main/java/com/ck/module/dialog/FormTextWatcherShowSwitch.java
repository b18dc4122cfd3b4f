/*
 * Keeps IdVerifyDialog's verify button enabled only while every required field holds text, and
 * recomputes this on each edit of the field it watches. Which fields are required depends on
 * AccountConfig.verifyType. Each change also makes clearNameBtn visible.
 */
package com.ck.module.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ck.module.account2.AccountConfig;

class FormTextWatcherShowSwitch implements TextWatcher {
    final IdVerifyDialog dialog;

    FormTextWatcherShowSwitch(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Login mode "2" also requires the phone number and auth code
        if (AccountConfig.verifyType.equals("2")) {
            // Only length is checked, so whitespace counts as text: a single space in each field
            // enables the button.
            if (dialog.nameInput.getText().length() != 0 && dialog.idInput.getText().length() != 0 &&
                    dialog.phoneInput.getText().length() != 0 && dialog.authCodeInput.getText().length() != 0) {
                dialog.verifyBtn.setEnabled(true);
            } else {
                dialog.verifyBtn.setEnabled(false);
            }
        } else {
            // Outside mode "2", only name and ID decide, and phone and auth code are ignored.
            if (dialog.nameInput.getText().length() != 0 && dialog.idInput.getText().length() != 0) {
                dialog.verifyBtn.setEnabled(true);
            } else {
                dialog.verifyBtn.setEnabled(false);
            }
        }
        // Shown on every change, even when the edit leaves the field empty.
        dialog.clearNameBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
