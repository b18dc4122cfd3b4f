/*
 * Text watcher on the SMS code field that keeps the verify button enabled only while all four
 * inputs are non-empty. It repeats VerifyInputWatcher's check without the clear-button step, so
 * edits to either field re-evaluate the button.
 */
package com.ck.module.dialog;

import android.text.Editable;
import android.text.TextWatcher;

class SubmitButtonWatcher implements TextWatcher {
    final IdVerifyDialog dialog;

    SubmitButtonWatcher(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (dialog.nameInput.getText().length() == 0 || dialog.idInput.getText().length() == 0 || dialog.phoneInput.getText().length() == 0 || dialog.authCodeInput.getText().length() == 0) {
            dialog.verifyBtn.setEnabled(false);
        } else {
            dialog.verifyBtn.setEnabled(true);
        }
    }
}
