/*
 * Enables the bind button only while the password field holds any text, judged from the new text
 * passed to onTextChanged.
 */
package com.ck.module.account.bind;

import android.text.Editable;
import android.text.TextWatcher;

class PasswordTextWatcher implements TextWatcher {

    final BindAccountPage page;

    PasswordTextWatcher(BindAccountPage page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The text is untrimmed, so spaces alone enable the button; BindSubmitClick2 trims the
        // input and rejects that case.
        if (s.length() == 0) {
            page.bindButton.setEnabled(false);
        } else {
            page.bindButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
