/*
 * Click handler that only empties the name field; focus and error markers are left as they are.
 */
package com.ck.module.account.bind;

import android.view.View;

class NameClearClick implements View.OnClickListener{

    final IdVerifyPage page;

    NameClearClick(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.nameEdit.getText().clear();
    }
}
