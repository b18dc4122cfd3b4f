/*
 * Opens, in CommonWebActivity, the page that ParamSigner.buildUrl builds from
 * WebPageConfig.errorHtmlUrl and the register page's pendingName.
 */
package com.ck.module.login.ui;

import android.content.Intent;
import android.view.View;

import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.http.ParamSigner;
import com.ck.plugin.components.CommonWebActivity;

class AgreementWebClickListener implements View.OnClickListener {
    final RegisterAccountView owner;

    AgreementWebClickListener(RegisterAccountView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        // pendingName may be updated by UserIdResponseHandler; whatever it holds at tap time goes
        // into the URL.
        intent.putExtra("webUrl", ParamSigner.signUrl(owner.activity, WebPageConfig.errorHtmlUrl, owner.pendingName));
        intent.putExtra("web_type", "web_type_common");
        intent.setClass(owner.activity, CommonWebActivity.class);
        owner.activity.startActivity(intent);
    }
}
