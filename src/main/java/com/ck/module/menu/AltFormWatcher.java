/*
 * Keeps the submit button of an IdVerifyView form in step with its inputs on every text change. It
 * uses the same rule as the name watcher: type "2" requires name, ID, phone and auth code, while
 * any other type requires only name and ID. It then shows the ID clear button and hides the ID
 * error icon, hint and text.
 */
package com.ck.module.menu;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ck.module.account2.AccountConfig;

/**
 * 实名界面表单监听器
 */
class AltFormWatcher implements TextWatcher {
    final IdVerifyView page;

    AltFormWatcher(IdVerifyView page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: with type "1", a filled name and ID enable submit even though phone and auth
        // code are empty. Under type "2" the same state keeps submit disabled.
        if (AccountConfig.verifyType.equals("2")) {
            if (page.nameInput.getText().length() == 0 || page.idInput.getText().length() == 0
                    || page.phoneInput.getText().length() == 0 || page.authCodeInput.getText().length() == 0) {
                page.submitButton.setEnabled(false);
            } else {
                page.submitButton.setEnabled(true);
            }
        } else {
            if (page.nameInput.getText().length() == 0 || page.idInput.getText().length() == 0) {
                page.submitButton.setEnabled(false);
            } else {
                page.submitButton.setEnabled(true);
            }
        }
        // This runs whatever the text length, so clearing the ID field still leaves its clear
        // button visible and its error indicators hidden.
        page.idClearButton.setVisibility(View.VISIBLE);
        page.idErrorIcon.setVisibility(View.GONE);
        page.idErrorHint.setVisibility(View.GONE);
        page.idErrorText.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
