/*
 * Keeps the submit button of an IdVerifyView form in step with its inputs on every text change.
 * When AccountConfig.verifyType is "2", submit is enabled only if name, ID, phone and auth code
 * are all non-empty. For any other type only name and ID are required. It then shows the name
 * clear button and hides the name error icon, hint and text.
 */
package com.ck.module.menu;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ck.module.account2.AccountConfig;

/**
 * 表单监听器
 */
class PageFormWatcher implements TextWatcher {
    final IdVerifyView page;

    PageFormWatcher(IdVerifyView page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Example: with type "2", name and ID filled but auth code empty, submit stays disabled.
        // With any other type the same input enables it.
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
        // This runs on every change, even when the text becomes empty, so the clear button stays
        // visible after every character is deleted.
        page.nameClearButton.setVisibility(View.VISIBLE);
        page.nameErrorIcon.setVisibility(View.GONE);
        page.nameErrorHint.setVisibility(View.GONE);
        page.nameErrorText.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
