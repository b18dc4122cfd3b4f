/*
 * Empties the phone field and puts focus back in it when the phone clear button is tapped.
 */
package com.ck.module.menu;

class PhoneClearListener implements android.view.View.OnClickListener {
    final IdVerifyView page;

    PhoneClearListener(IdVerifyView page) {
        super();
        this.page = page;
    }

    public void onClick(android.view.View view) {
        page.phoneInput.getText().clear();
        page.phoneInput.requestFocus();
    }
}
