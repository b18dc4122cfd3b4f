/*
 * Text watcher that enables the submit button only when the name, ID, phone and code fields all
 * hold text, and shows the phone clear button on every edit.
 */
package com.ck.module.account.bind;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class AccountTextWatcher implements TextWatcher {

    final IdVerifyPage paeg;

    AccountTextWatcher(IdVerifyPage paeg) {
        this.paeg = paeg;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // All four fields are checked, not just the edited one, so the result does not depend on
        // which field changed; any empty one disables the button.
        if(paeg.nameEdit.getText().length() == 0  || paeg.idEdit.getText().length()==0 || paeg.phoneEdit.getText().length()==0 || paeg.authCodeEdit.getText().length()==0){
            paeg.nowButton.setEnabled(false);
        }else{
            paeg.nowButton.setEnabled(true);
        }
        paeg.phoneClearButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
