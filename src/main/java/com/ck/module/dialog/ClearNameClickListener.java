/*
 * Empties IdVerifyDialog's name field on click and moves focus back to it so the name can be
 * retyped.
 */
package com.ck.module.dialog;

import android.view.View;

class ClearNameClickListener implements View.OnClickListener {
    final IdVerifyDialog dialog;
    ClearNameClickListener(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.nameInput.getText().clear();
        dialog.nameInput.requestFocus();
    }
}
