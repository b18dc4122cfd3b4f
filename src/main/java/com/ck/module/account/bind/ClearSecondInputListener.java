/*
 * Clears the text of the page's codeInput when clicked, editing its existing Editable in place.
 */
package com.ck.module.account.bind;

import android.view.View;

class ClearSecondInputListener implements View.OnClickListener {
    final PhoneBindPage page;

    ClearSecondInputListener(PhoneBindPage page) {
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        page.codeInput.getText().clear();
    }
}
