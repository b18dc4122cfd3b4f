/*
 * Updates IdVerifyDialog2 on each change to the ID field. Outside verifyType "2", it enables the
 * verify button only while both name and ID hold text, and it always shows the ID clear button.
 */
package com.ck.module.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ck.module.account2.AccountConfig;

class IdTextWatcher implements TextWatcher {
    final IdVerifyDialog2 dialog;

    IdTextWatcher(IdVerifyDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Same check as NameTextWatcher, so an edit to either field gives the same result; mode
        // "2" leaves the button untouched.
        if (!AccountConfig.verifyType.equals("2")) {
            if (dialog.nameInput.getText().length() != 0 && dialog.idInput.getText().length() != 0) {
                dialog.verifyButton.setEnabled(true);
            } else {
                dialog.verifyButton.setEnabled(false);
            }
        }
        dialog.idClearButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
