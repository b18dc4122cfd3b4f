/*
 * Text watcher that recomputes the submit button's enabled state on each edit and resets the name
 * row to its editing look, with the clear button shown and the error markers hidden.
 */
package com.ck.module.account.bind;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ck.module.account2.AccountConfig;

class FieldWatcherA implements TextWatcher {

    final IdVerifyPage page;

    FieldWatcherA(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Type "2" needs the name, ID, phone and code all non-empty; any other type needs only the
        // name and ID. For example, name and ID filled with an empty phone enables the button
        // unless the type is "2".
        if(AccountConfig.verifyType.equals("2")){
            if(page.nameEdit.getText().length() == 0 || page.idEdit.getText().length()==0 || page.phoneEdit.getText().length()==0 || page.authCodeEdit.getText().length()==0){
                page.nowButton.setEnabled(false);
            }else{
                page.nowButton.setEnabled(true);
            }
        }else{
            if(page.nameEdit.getText().length() == 0 || page.idEdit.getText().length()==0){
                page.nowButton.setEnabled(false);
            }else{
                page.nowButton.setEnabled(true);
            }
        }

        // Shown after every edit, including one that empties the field.
        page.nameClearButton.setVisibility(View.VISIBLE);
        page.nameErrorImage.setVisibility(View.GONE);
        page.nameErrorWyeText.setVisibility(View.GONE);
        page.nameErrorText.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
