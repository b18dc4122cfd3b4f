/*
 * Empties the verification code field in place; focus and the clear button's visibility are
 * unchanged.
 */
package com.ck.module.account.bind;

import android.view.View;

class CodeClearListener implements View.OnClickListener {

    final BindAccountView2 view;

    CodeClearListener(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.codeEdit.getText().clear();
    }


}
