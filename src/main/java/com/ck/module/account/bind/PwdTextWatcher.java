/*
 * Keeps the bind button of BindUnregisteredPage disabled until both password fields hold text. One
 * instance watches both fields, so it ignores the event's text and reads both inputs.
 */
package com.ck.module.account.bind;

import android.text.Editable;
import android.text.TextWatcher;

class PwdTextWatcher implements TextWatcher {

    private final BindUnregisteredPage page;

    PwdTextWatcher(BindUnregisteredPage page ) {
        this.page = page;
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String pwd =  page.pwdInput.getText().toString();
        String confirm =  page.confirmInput.getText().toString();
        // Spaces count as text here; SubmitPwdListener trims and checks again.
        page.submitButton.setEnabled(!(pwd.isEmpty() || confirm.isEmpty()));
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
