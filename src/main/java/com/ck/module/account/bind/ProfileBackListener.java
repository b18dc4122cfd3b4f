/*
 * Back button handler for the profile page: a click asks the page's host to go back, passing true.
 */
package com.ck.module.account.bind;

import android.view.View;

class ProfileBackListener implements View.OnClickListener {
    final AccountDetailPage owner;

    ProfileBackListener(AccountDetailPage accountDetailPage) {
        owner = accountDetailPage;
    }

    public void onClick(View view) {
        owner.host.goBack(true);
    }
}
