/*
 * Real-name row handler: it logs a tracking node and opens the id screen.
 */
package com.ck.module.account.bind;

import android.view.View;

import com.ck.module.account.BindState;
import com.ck.module.track.TrackManager;

class AccountSafeRealNameListener implements View.OnClickListener {
    final AccountSafePage page;

    AccountSafeRealNameListener(AccountSafePage accountSafePageVar) {
        this.page = accountSafePageVar;
    }

    @Override
    public void onClick(View view) {
        // Setting idBound on click keeps the verify tip hidden in later setupViews, openPlan and
        // openScreen calls.
        BindState.idBound = true;
        TrackManager.nodeLog(this.page.activity, "account_safe_button_real");
        this.page.navigate("id");
    }
}
