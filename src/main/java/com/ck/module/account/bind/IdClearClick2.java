/*
 * Click handler that only empties the ID field, unlike IdClearClick, which also refocuses the
 * field and resets its errors.
 */
package com.ck.module.account.bind;

import android.view.View;

class IdClearClick2 implements View.OnClickListener{

    final IdVerifyPage page;

    IdClearClick2(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.idEdit.getText().clear();
    }
}
