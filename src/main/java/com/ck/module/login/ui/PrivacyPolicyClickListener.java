/*
 * Opens the privacy policy page from WebPageConfig.privateProtocolUrl through DialogUtil on tap;
 * the owner is kept only to reach its activity.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.util.DialogUtil;

class PrivacyPolicyClickListener implements View.OnClickListener {
    final MainLoginView owner;

    PrivacyPolicyClickListener(MainLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {

        DialogUtil.showWebDialog(owner.activity, WebPageConfig.privateProtocolUrl);
    }
}
