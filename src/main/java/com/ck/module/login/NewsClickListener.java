/*
 * On click, logs a news-button tracking event and opens the configured news URL as a web page. The
 * dialog's context is cast to Activity, so it must be one.
 */
package com.ck.module.login;

import android.app.Activity;
import android.view.View;

import com.ck.framework.channel.UrlConfig;
import com.ck.framework.util.DialogUtil;
import com.ck.module.track.TrackManager;

class NewsClickListener implements View.OnClickListener {

    final LoginDialog dialog;

    NewsClickListener(LoginDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        TrackManager.nodeLog(dialog.mContext, "login_button_news");
        DialogUtil.openWebPage((Activity) dialog.mContext, UrlConfig.newsUrl, "web_type_common");
    }
}
