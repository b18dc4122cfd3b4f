/*
 * Keeps the submit button in step with the code field by repeating, on each change, the same
 * four-field check used for the phone field.
 */
package com.ck.module.menu;

import android.text.Editable;
import android.text.TextWatcher;

class SubmitEnableWatcher implements TextWatcher {
    final IdVerifyView page;

    SubmitEnableWatcher(IdVerifyView idverifyview) {
        super();
        page = idverifyview;
    }

    public void afterTextChanged(Editable editable) {
    }

    public void beforeTextChanged(CharSequence charsequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charsequence, int start, int before, int count) {
        // One empty field is enough to disable the button. For name "A", ID "1", phone "5" and
        // code "", it stays off.
        if(page.nameInput.getText().length() == 0 || page.idInput.getText().length() == 0 || page.phoneInput.getText().length() == 0 || page.authCodeInput.getText().length() == 0) {
            page.submitButton.setEnabled(false);
            return;
        } else {
            page.submitButton.setEnabled(true);
            return;
        }
    }
}
