/*
 * Empties the name field on click, puts focus back into it and restores the name row's editable
 * look, with the clear button shown and every error marker hidden.
 */
package com.ck.module.account.bind;

import android.view.View;

class NameClearFocusClick implements View.OnClickListener {

    final IdVerifyPage page;

    NameClearFocusClick(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.nameEdit.getText().clear();
        page.nameEdit.requestFocus();
        page.nameClearButton.setVisibility(View.VISIBLE);
        page.nameErrorImage.setVisibility(View.GONE);
        page.nameErrorWyeText.setVisibility(View.GONE);
        page.nameErrorText.setVisibility(View.GONE);
    }
}
