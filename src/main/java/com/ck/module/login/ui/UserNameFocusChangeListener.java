/*
 * Ties the visibility of MainLoginView's clear button to whether its user name field has focus:
 * visible when focused, gone when not.
 */
package com.ck.module.login.ui;

import android.view.View;

class UserNameFocusChangeListener implements View.OnFocusChangeListener {
    final MainLoginView view;

    UserNameFocusChangeListener(MainLoginView view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        this.view.clearButton.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
    }
}
