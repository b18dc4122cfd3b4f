/*
 * Click handler for the clear button beside the confirm-password field; it empties that field's
 * Editable in place.
 */
package com.ck.module.account.bind;

import android.view.View;

class ClearConfirmPwdListener implements View.OnClickListener
{
    final PasswordChangePage page;

    ClearConfirmPwdListener(PasswordChangePage passwordChangePage)
    {
        page = passwordChangePage;
    }

    @Override
    public void onClick(View view)
    {
        page.confirmPwdInput.getText().clear();
    }
}
