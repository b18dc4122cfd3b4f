/*
 * Opens the user agreement page from WebPageConfig.userAgreementUrl through DialogUtil on tap;
 * the owner is kept only to reach its activity.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.util.DialogUtil;

class ServiceTermsClickListener implements View.OnClickListener {
    final MainLoginView owner;

    ServiceTermsClickListener(MainLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        DialogUtil.showWebDialog(owner.activity, WebPageConfig.userAgreementUrl);
    }
}
