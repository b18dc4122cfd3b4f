/*
 * Click handler for the clear button beside the new-password field; it empties that field's
 * Editable in place.
 */
package com.ck.module.account.bind;

import android.view.View;

class ClearNewPwdListener implements View.OnClickListener
{
    final PasswordChangePage page;

    ClearNewPwdListener(PasswordChangePage passwordChangePage)
    {
        page = passwordChangePage;
    }

    @Override
    public void onClick(View v)
    {
        page.newPwdInput.getText().clear();
    }
}
