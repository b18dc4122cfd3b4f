/*
 * Empties IdVerifyDialog2's name field when clicked, which runs NameTextWatcher and so can disable
 * the verify button, then refocuses the field.
 */
package com.ck.module.dialog;

import android.view.View;

class ClearNameInputClickListener implements View.OnClickListener {
    final IdVerifyDialog2 dialog;
    ClearNameInputClickListener(IdVerifyDialog2 dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.nameInput.getText().clear();
        dialog.nameInput.requestFocus();
    }
}
