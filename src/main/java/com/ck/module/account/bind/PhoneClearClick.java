/*
 * Click handler that empties the phone field and moves focus back to it, so typing resumes there.
 */
package com.ck.module.account.bind;

import android.view.View;

class PhoneClearClick implements View.OnClickListener{

    final IdVerifyPage page;

    PhoneClearClick(IdVerifyPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.phoneEdit.getText().clear();
        page.phoneEdit.requestFocus();
    }
}
