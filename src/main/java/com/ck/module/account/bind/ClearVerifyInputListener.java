/*
 * Click handler for the clear button beside the verification field; it empties that field's
 * existing Editable in place.
 */
package com.ck.module.account.bind;

import android.view.View;

class ClearVerifyInputListener implements View.OnClickListener
{
    final PasswordChangePage page;

    ClearVerifyInputListener(PasswordChangePage passwordChangePage)
    {
        page = passwordChangePage;
    }

    @Override
    public void onClick(View v)
    {
        page.verifyInput.getText().clear();
    }
}
