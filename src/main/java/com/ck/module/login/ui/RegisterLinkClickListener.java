/*
 * Logs the register-link click and asks the presenter to fetch its configuration; the cast relies
 * on the AccountLoginPresenter set in the view's constructor, and nothing happens when the
 * presenter is null.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.module.login.flow.AccountLoginPresenter;
import com.ck.module.track.TrackManager;

class RegisterLinkClickListener implements View.OnClickListener {
    final AccountLoginView loginView;

    RegisterLinkClickListener(AccountLoginView view) {
        loginView = view;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(loginView.activity,"click_rastar_account_accountreg");
        if (loginView.presenter != null) {
            AccountLoginPresenter presenter = (AccountLoginPresenter) loginView.presenter;
            presenter.fetchConfig();
        }
    }
}
