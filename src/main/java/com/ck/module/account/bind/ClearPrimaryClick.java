/*
 * Empties firstCodeInput by clearing its editable text in place, leaving the other inputs alone.
 */
package com.ck.module.account.bind;

import android.view.View;

class ClearPrimaryClick implements View.OnClickListener {
    final BindAccountView owner;

    ClearPrimaryClick(BindAccountView bindAccountView) {
        this.owner = bindAccountView;
    }

    @Override
    public void onClick(View view) {
        this.owner.firstCodeInput.getText().clear();
    }
}
