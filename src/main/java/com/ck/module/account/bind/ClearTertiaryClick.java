/*
 * Empties codeInput by clearing its editable text in place, leaving the other inputs alone.
 */
package com.ck.module.account.bind;

import android.view.View;

class ClearTertiaryClick implements View.OnClickListener {
    final BindAccountView owner;

    ClearTertiaryClick(BindAccountView bindAccountView) {
        this.owner = bindAccountView;
    }

    @Override
    public void onClick(View view) {
        this.owner.codeInput.getText().clear();
    }
}
