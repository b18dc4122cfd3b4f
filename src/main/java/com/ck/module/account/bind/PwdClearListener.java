/*
 * Empties the phone form's password field in place; focus and the clear button's visibility are
 * unchanged.
 */
package com.ck.module.account.bind;

import android.view.View;

class PwdClearListener implements View.OnClickListener {

    final BindAccountView2 view;

    PwdClearListener(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.pwdEdit.getText().clear();
    }


}
