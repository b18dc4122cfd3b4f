/*
 * Updates IdVerifyDialog2 on each change to the name field. Outside verifyType "2", it enables the
 * verify button only while both name and ID hold text, and it always shows the name clear button.
 */
package com.ck.module.dialog;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ck.module.account2.AccountConfig;

class NameTextWatcher implements TextWatcher {

    final IdVerifyDialog2 dialog;

    NameTextWatcher(IdVerifyDialog2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // In mode "2" the verify button state is not touched here at all.
        if (!AccountConfig.verifyType.equals("2")) {
            if (dialog.nameInput.getText().length() != 0 && dialog.idInput.getText().length() != 0) {
                dialog.verifyButton.setEnabled(true);
            } else {
                dialog.verifyButton.setEnabled(false);
            }
        }
        // Made visible even when the edit empties the field.
        dialog.nameClearButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
