/*
 * Watcher that enables the next button based on the phone field's length.
 */
package com.ck.module.account.bind;

import android.text.Editable;
import android.text.TextWatcher;

class BindPhoneTextWatcher implements TextWatcher {
    final BindPhonePage2 page;

    BindPhoneTextWatcher(BindPhonePage2 page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * s is the whole field text, so 10 characters leave the button disabled and 12 enable it. The
     * length is not trimmed, so spaces count.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Enable "next" once at least 11 digits are entered
        page.nextButton.setEnabled(s.length() >= 11);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
