/*
 * Keeps the confirm button enabled only while the captcha field holds text, rechecked on every
 * change.
 */
package com.ck.module.captcha.view;

import android.text.Editable;
import android.text.TextWatcher;

class CaptchaInputWatcher implements TextWatcher {
    final CaptchaDialog dialog;

    CaptchaInputWatcher(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Length counts spaces, so a single space enables confirm, even though CaptchaSureListener
        // trims it to an empty answer.
        if (this.dialog.inputField.getText().length() != 0) {
            this.dialog.confirmButton.setEnabled(true);
        } else {
            this.dialog.confirmButton.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }
}
