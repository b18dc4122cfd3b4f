/*
 * Handles a tap on the exit dialog's website image. It logs a tracking node and opens a page with
 * the common web type, using AppConfig.url when that holds text.
 */
package com.ck.module.exit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.DialogUtil;
import com.ck.module.quit.config.AppConfig;
import com.ck.module.track.TrackManager;

class WebsiteClickListener implements View.OnClickListener {
    final NormalExitDialog dialog;

    WebsiteClickListener(NormalExitDialog normalExitDialog) {
        this.dialog = normalExitDialog;
    }

    @Override
    public void onClick(View view) {
        TrackManager.nodeLog(this.dialog.mContext, "quit_button_img");
        Context context;
        String str;
        // TextUtils.isEmpty treats both null and empty as empty. After AppConfig.clear sets url to
        // null, the fixed default address is opened instead.
        if (TextUtils.isEmpty(AppConfig.url)) {
            context = this.dialog.mContext;
            str = "https://m.vendor.example";
        } else {
            context = this.dialog.mContext;
            str = AppConfig.url;
        }
        DialogUtil.openWebPage(context, str, "web_type_common");
    }
}
