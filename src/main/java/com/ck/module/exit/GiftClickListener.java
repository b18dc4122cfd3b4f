/*
 * Handles the exit dialog's gift button. It logs a tracking node, then opens the URL of the first
 * normal item, or WebPageConfig.giftPageUrl when that URL is empty.
 */
package com.ck.module.exit;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ck.framework.channel.WebPageConfig;
import com.ck.framework.util.DialogUtil;
import com.ck.module.quit.config.AppConfig;
import com.ck.module.track.TrackManager;

class GiftClickListener implements View.OnClickListener {
    final NormalExitDialog dialog;

    GiftClickListener(NormalExitDialog normalExitDialog) {
        this.dialog = normalExitDialog;
    }

    @Override
    public void onClick(View view) {
        TrackManager.nodeLog(this.dialog.mContext, "quit_button_gift");
        Context context;
        String str;
        // Reads normalItems index 0, so parse must have filled the list with setting "1". A list
        // left empty by clear or by setting "2" makes get throw IndexOutOfBoundsException.
        if (TextUtils.isEmpty(AppConfig.normalItems.get(0).getUrl())) {
            context = this.dialog.mContext;
            str = WebPageConfig.giftPageUrl;
        } else {
            context = this.dialog.mContext;
            str = AppConfig.normalItems.get(0).getUrl();
        }
        DialogUtil.openWebPage(context, str, "web_type_common");
    }
}
