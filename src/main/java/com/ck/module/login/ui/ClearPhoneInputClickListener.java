/*
 * Empties the phone number field and gives it keyboard focus again.
 */
package com.ck.module.login.ui;

import android.view.View;

class ClearPhoneInputClickListener implements View.OnClickListener {
    final MainLoginView owner;

    ClearPhoneInputClickListener(MainLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.userNameEdit.getText().clear();
        // Focus is enabled in both modes before requestFocus, since Android ignores focus requests
        // on a view that cannot take focus.
        owner.userNameEdit.setFocusable(true);
        owner.userNameEdit.setFocusableInTouchMode(true);
        owner.userNameEdit.requestFocus();
    }
}
