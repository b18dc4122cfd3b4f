/*
 * Opens the error page in CommonWebActivity.
 */
package com.ck.module.login.ui;

import android.content.Intent;
import android.view.View;

import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.http.ParamSigner;
import com.ck.plugin.components.CommonWebActivity;

class OpenWebPageClickListener implements View.OnClickListener {
    final MainLoginView owner;

    OpenWebPageClickListener(MainLoginView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        // The URL from WebPageConfig.errorHtmlUrl is first signed by ParamSigner with the owner's
        // userId, then passed as the webUrl extra with web_type set to web_type_common.
        String url = ParamSigner.signUrl(owner.activity, WebPageConfig.errorHtmlUrl, owner.userId);
        intent.putExtra("webUrl", url);
        intent.putExtra("web_type", "web_type_common");
        intent.setClass(owner.activity, CommonWebActivity.class);
        owner.activity.startActivity(intent);

    }
}
