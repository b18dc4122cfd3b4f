/*
 * Empties the phone field in place; focus and the clear button's visibility stay as they are.
 */
package com.ck.module.account.bind;

import android.view.View;

class PhoneClearListener2 implements View.OnClickListener {

    final BindAccountView2 view;

    PhoneClearListener2(BindAccountView2 view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.phoneEdit.getText().clear();
    }


}
