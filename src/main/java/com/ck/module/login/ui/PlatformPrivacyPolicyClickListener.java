/*
 * Opens the privacy policy page from WebPageConfig.privateProtocolUrl through DialogUtil on tap;
 * the owner view is kept only to reach its activity.
 */
package com.ck.module.login.ui;

import android.view.View;

import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.util.DialogUtil;

class PlatformPrivacyPolicyClickListener implements View.OnClickListener {
    final PlatformLoginView owner;

    PlatformPrivacyPolicyClickListener(PlatformLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        DialogUtil.showWebDialog(owner.activity, WebPageConfig.privateProtocolUrl);
    }
}
