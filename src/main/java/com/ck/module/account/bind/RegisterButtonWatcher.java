/*
 * Text watcher that keeps the submit button disabled until the name, ID, phone and code fields are
 * all non-empty; it changes no other view.
 */
package com.ck.module.account.bind;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterButtonWatcher implements TextWatcher {

    final IdVerifyPage page;

    RegisterButtonWatcher(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Lengths are read untrimmed, so a field holding only spaces counts as filled here;
        // RegisterClickListener trims and rejects that case on click.
        if(page.nameEdit.getText().length() == 0  || page.idEdit.getText().length()==0  || page.phoneEdit.getText().length()==0 || page.authCodeEdit.getText().length()==0){
            page.nowButton .setEnabled(false);
        }else{
            page.nowButton .setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
