/*
 * Empties the id-number input in place when its clear button is tapped, leaving focus and the
 * error views untouched.
 */
package com.ck.module.menu;

import android.view.View;

class ClearIdClickListener implements View.OnClickListener {
    final IdVerifyView owner;

    ClearIdClickListener(IdVerifyView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.idInput.getText().clear();
    }
}
