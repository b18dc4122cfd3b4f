/*
 * Empties phoneInput by clearing its editable text in place, leaving the other inputs alone.
 */
package com.ck.module.account.bind;

import android.view.View;

class ClearSecondaryClick implements View.OnClickListener {
    final BindAccountView owner;

    ClearSecondaryClick(BindAccountView bindAccountView) {
        this.owner = bindAccountView;
    }

    @Override
    public void onClick(View view) {
        this.owner.phoneInput.getText().clear();
    }
}
