/*
 * Enables the next button of BindAccountPage2 only while the account field holds at least one
 * character. It watches only that field, so it uses the event's text directly.
 */
package com.ck.module.account.bind;

import android.text.Editable;
import android.text.TextWatcher;

class AccountTextWatcher2 implements TextWatcher {

    private final BindAccountPage2 page;

    AccountTextWatcher2(BindAccountPage2 page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        page.nextButton.setEnabled(s.length()!=0);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
