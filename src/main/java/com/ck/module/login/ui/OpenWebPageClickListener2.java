/*
 * Opens the help page in CommonWebActivity, passing a URL built by ParamSigner.buildUrl from
 * WebPageConfig.errorHtmlUrl and the view's userId, which is empty until onProfileStep stores an
 * id.
 */
package com.ck.module.login.ui;

import android.content.Intent;
import android.view.View;

import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.http.ParamSigner;
import com.ck.plugin.components.CommonWebActivity;

class OpenWebPageClickListener2 implements View.OnClickListener {
    final AccountLoginView loginView;

    OpenWebPageClickListener2(AccountLoginView view) {
        loginView = view;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("webUrl", ParamSigner.signUrl(loginView.activity, WebPageConfig.errorHtmlUrl, loginView.userId));
        intent.putExtra("web_type", "web_type_common");
        intent.setClass(loginView.activity, CommonWebActivity.class);
        loginView.activity.startActivity(intent);
    }
}
