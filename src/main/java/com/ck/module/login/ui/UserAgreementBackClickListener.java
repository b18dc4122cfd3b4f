/*
 * Back button handler for UserAgreementView: shows whatever page name is in the static
 * UserAgreementView.backPage when the tap happens.
 */
package com.ck.module.login.ui;

import android.view.View;

class UserAgreementBackClickListener implements View.OnClickListener {
    final UserAgreementView view;

    UserAgreementBackClickListener(UserAgreementView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        this.view.host.showPage(UserAgreementView.backPage);
    }
}
