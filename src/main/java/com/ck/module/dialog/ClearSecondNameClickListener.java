/*
 * Empties IdVerifyDialog's idInput when clicked and requests focus on it so the ID number can be
 * retyped.
 */
package com.ck.module.dialog;

import android.view.View;

class ClearSecondNameClickListener implements View.OnClickListener {
    final IdVerifyDialog dialog;

    ClearSecondNameClickListener(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.idInput.getText().clear();
        dialog.idInput.requestFocus();
    }
}
