/*
 * Shows the privacy policy from WebPageConfig.privateProtocolUrl through DialogUtil.showWebDialog on
 * the register page's activity, each time it is tapped.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.util.DialogUtil;

class OpenPrivacyListener implements View.OnClickListener {
    final RegisterAccountView owner;

    OpenPrivacyListener(RegisterAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogUtil.showWebDialog(owner.activity, WebPageConfig.privateProtocolUrl);
    }
}
