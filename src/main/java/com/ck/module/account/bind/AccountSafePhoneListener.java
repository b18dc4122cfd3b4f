/*
 * Phone-row handler: with no known mobile it starts a new bind, otherwise it sends the current
 * mobile to the change-bound screen through BindAccountView.
 */
package com.ck.module.account.bind;

import android.text.TextUtils;
import android.view.View;

import com.ck.module.account.BindState;
import com.ck.module.track.TrackManager;

class AccountSafePhoneListener implements View.OnClickListener {
    final AccountSafePage page;

    AccountSafePhoneListener(AccountSafePage accountSafePageVar) {
        this.page = accountSafePageVar;
    }

    @Override
    public void onClick(View view) {
        // The flag is set before the branch, so whichever path follows, the security page keeps
        // the phone tip hidden while the flag stays set.
        BindState.mobileBound = true;
        TrackManager.nodeLog(this.page.activity, "account_safe_button_phone");
        // A null bindInfo, while data is still loading or if it never arrived, is treated as
        // having no mobile.
        if (this.page.bindInfo == null || TextUtils.isEmpty(this.page.bindInfo.mobile)) {
            PhoneBindPage.bindType = "phone";
            this.page.presenter.checkPasswordState();
            return;
        }
        BindAccountView.channel = "phone";
        BindAccountView.accountType = "phone";
        BindAccountView.account = this.page.bindInfo.mobile;
        BindAccountView.action = "change_bind";
        this.page.navigate("safe_change_bound");
    }
}
