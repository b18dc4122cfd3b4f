/*
 * Text watcher on the phone field that enables the verify button only while name, ID, phone and
 * SMS code are all non-empty.
 */
package com.ck.module.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class VerifyInputWatcher implements TextWatcher {
    final IdVerifyDialog dialog;

    VerifyInputWatcher(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    /**
     * Lengths are checked without trimming, so a field holding only spaces counts as filled here
     * and is rejected later by VerifyClickListener. The clear button is shown on every change.
     */
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (dialog.nameInput.getText().length() == 0 || dialog.idInput.getText().length() == 0 || dialog.phoneInput.getText().length() == 0 || dialog.authCodeInput.getText().length() == 0) {
            dialog.verifyBtn.setEnabled(false);
        } else {
            dialog.verifyBtn.setEnabled(true);
        }
        dialog.clearPhoneBtn.setVisibility(View.VISIBLE);
    }
}
