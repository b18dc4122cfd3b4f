/*
 * Text watcher with the same enabling rule for the submit button as FieldWatcherA, but on each
 * edit it resets the ID row instead: clear button shown, ID error markers hidden.
 */
package com.ck.module.account.bind;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.ck.module.account2.AccountConfig;

class FieldWatcherB implements TextWatcher {

    final IdVerifyPage page;

    FieldWatcherB(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // verifyType is read on every edit rather than once, so the rule follows its current
        // value; lengths are untrimmed, so spaces alone count as text.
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
        page.idClearButton.setVisibility(View.VISIBLE);
        page.idErrorImage.setVisibility(View.GONE);
        page.idErrorWyeText.setVisibility(View.GONE);
        page.idErrorText.setVisibility(View.GONE);
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
