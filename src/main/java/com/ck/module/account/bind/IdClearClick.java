/*
 * Empties the ID field on click, refocuses it, and returns its row to the editable state with no
 * error markers shown.
 */
package com.ck.module.account.bind;

import android.view.View;

class IdClearClick implements View.OnClickListener{

    final IdVerifyPage page;

    IdClearClick(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.idEdit.getText().clear();
        page.idEdit.requestFocus();
        // The clear button stays shown because the field keeps focus after the clear.
        page.idClearButton.setVisibility(View.VISIBLE);
        page.idErrorImage.setVisibility(View.GONE);
        page.idErrorWyeText.setVisibility(View.GONE);
        page.idErrorText.setVisibility(View.GONE);
    }
}
