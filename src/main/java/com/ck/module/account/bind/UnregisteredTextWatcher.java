/*
 * Text watcher shared by the three fields that enables the bind button only while all three are
 * non-empty.
 */
package com.ck.module.account.bind;

import android.text.Editable;
import android.text.TextWatcher;

class UnregisteredTextWatcher implements TextWatcher {
    final BindPhoneUnregisteredPage page;

    UnregisteredTextWatcher(BindPhoneUnregisteredPage page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Reads every field rather than s, so a change in any one field rechecks all three.
        // Whitespace counts as content here, while BindClickListener trims before its own checks.
        page.bindButton.setEnabled(!page.verifyCodeEdit.getText().toString().isEmpty() &&
                !page.passwordEdit.getText().toString().isEmpty() &&
                !page.confirmPasswordEdit.getText().toString().isEmpty());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
