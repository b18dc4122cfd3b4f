/*
 * Empties the register page's password field in place; unlike the name clear button, it logs no
 * tracking event.
 */
package com.ck.module.login.ui;

import android.view.View;

class ClearPasswordListener implements View.OnClickListener {
    final RegisterAccountView owner;

    ClearPasswordListener(RegisterAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.pwdEdit.getText().clear();
    }
}
