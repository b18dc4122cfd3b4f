/*
 * Empties the name input in place when its clear button is tapped, leaving focus and the error
 * views untouched.
 */
package com.ck.module.menu;

import android.view.View;

class ClearNameClickListener implements View.OnClickListener {
    final IdVerifyView owner;

    ClearNameClickListener(IdVerifyView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.nameInput.getText().clear();
    }
}
