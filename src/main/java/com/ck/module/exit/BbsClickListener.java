/*
 * Handles the exit dialog's forum button. It logs a tracking node, then opens the URL of the
 * second normal item, or WebPageConfig.bbsPageUrl when that URL is empty.
 */
package com.ck.module.exit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.util.DialogUtil;
import com.ck.module.quit.config.AppConfig;
import com.ck.module.track.TrackManager;

class BbsClickListener implements View.OnClickListener {
    final NormalExitDialog dialog;

    BbsClickListener(NormalExitDialog normalExitDialog) {
        this.dialog = normalExitDialog;
    }

    @Override
    public void onClick(View view) {
        TrackManager.nodeLog(this.dialog.mContext, "quit_button_bbs");
        Context context;
        String str;
        // Reads normalItems index 1, so parse must have filled the list with setting "1". With
        // fewer than two entries, get throws IndexOutOfBoundsException before any page opens.
        if (TextUtils.isEmpty(AppConfig.normalItems.get(1).getUrl())) {
            context = this.dialog.mContext;
            str = WebPageConfig.bbsPageUrl;
        } else {
            context = this.dialog.mContext;
            str = AppConfig.normalItems.get(1).getUrl();
        }
        DialogUtil.openWebPage(context, str, "web_type_common");
    }
}
