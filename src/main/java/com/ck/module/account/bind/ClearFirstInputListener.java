/*
 * Empties the page's bindPhoneInput field in place when the attached view is clicked, leaving
 * focus and other fields alone.
 */
package com.ck.module.account.bind;

import android.view.View;

class ClearFirstInputListener implements View.OnClickListener {
    final PhoneBindPage page;

    ClearFirstInputListener(PhoneBindPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.bindPhoneInput.getText().clear();
    }
}
