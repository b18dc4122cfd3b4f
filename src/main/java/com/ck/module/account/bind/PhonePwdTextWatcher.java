/*
 * Enables BindPhonePage's submit button only while the password field holds at least one
 * character, using the event's text because it watches only that field. Spaces count here; the
 * submit listener trims and checks again.
 */
package com.ck.module.account.bind;

import android.text.Editable;
import android.text.TextWatcher;

class PhonePwdTextWatcher implements TextWatcher {

    private final BindPhonePage page;

    PhonePwdTextWatcher(BindPhonePage page) {
        this.page = page;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        page.submitButton.setEnabled(s.length() != 0);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
