/*
 * Empties IdVerifyDialog2's ID field when clicked, which runs IdTextWatcher and can disable the
 * verify button, then refocuses the field.
 */
package com.ck.module.dialog;

import android.view.View;

class ClearIdInputClickListener implements View.OnClickListener {
    final IdVerifyDialog2 dialog;
    ClearIdInputClickListener(IdVerifyDialog2 dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        dialog.idInput.getText().clear();
        dialog.idInput.requestFocus();
    }
}
