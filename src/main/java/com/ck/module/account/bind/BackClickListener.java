/*
 * Click handler for the password page's back arrow; it calls goBack(false) on the page's host.
 */
package com.ck.module.account.bind;

import android.view.View;

class BackClickListener implements View.OnClickListener
{
    final PasswordChangePage page;

    BackClickListener(PasswordChangePage passwordChangePage) {
        page = passwordChangePage;
    }

    @Override
    public void onClick(View v)
    {
        page.host.goBack(false);
    }
}
