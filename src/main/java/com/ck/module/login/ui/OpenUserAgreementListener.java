/*
 * Shows the user agreement from WebPageConfig.userAgreementUrl through DialogUtil.showWebDialog on
 * the register page's activity, each time the link is tapped.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.util.DialogUtil;

class OpenUserAgreementListener implements View.OnClickListener {
    final RegisterAccountView owner;

    OpenUserAgreementListener(RegisterAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showWebDialog(owner.activity, WebPageConfig.userAgreementUrl);
    }
}
