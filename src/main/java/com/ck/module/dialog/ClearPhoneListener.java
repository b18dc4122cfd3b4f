/*
 * Clear-button handler that empties the phone field and returns focus to it. Through
 * PhoneFocusListener, the clear button then stays visible.
 */
package com.ck.module.dialog;

import android.view.View;

class ClearPhoneListener implements View.OnClickListener {
    final IdVerifyDialog dialog;

    ClearPhoneListener(IdVerifyDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        dialog.phoneInput.getText().clear();
        dialog.phoneInput.requestFocus();
    }
}
