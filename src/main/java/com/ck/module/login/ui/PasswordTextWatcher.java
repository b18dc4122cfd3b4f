/*
 * Keeps the password clear button in step with the text: hidden once the field is empty, shown
 * while it holds text and has focus. An emptied field also drops savedPassword, so the next login
 * reads what is typed instead of a stored value.
 */
package com.ck.module.login.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class PasswordTextWatcher implements TextWatcher {

    final AccountLoginView loginView;

    PasswordTextWatcher(AccountLoginView view) {
        loginView = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() == 0) {
            loginView.clearPasswordButton.setVisibility(View.GONE);
            loginView.savedPassword = "";
            loginView.autoFilled = false;
        } else if (loginView.passwordInput.hasFocus()) {
            loginView.clearPasswordButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
