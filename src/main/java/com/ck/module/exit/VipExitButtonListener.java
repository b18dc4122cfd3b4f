/*
 * Click handler for the third function slot of NormalExitDialog. It logs quit_button_vip and opens
 * a common web page at the URL of normalItems entry 2, or at a fixed default address when that URL
 * is empty, so the list must hold at least three entries.
 */
package com.ck.module.exit;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.DialogUtil;
import com.ck.module.quit.config.AppConfig;
import com.ck.module.track.TrackManager;

class VipExitButtonListener implements View.OnClickListener {

    final NormalExitDialog dialog;

    VipExitButtonListener(NormalExitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TrackManager.nodeLog(dialog.mContext, "quit_button_vip");
        if (TextUtils.isEmpty(AppConfig.normalItems.get(2).getUrl())) {
            DialogUtil.openWebPage(dialog.mContext, "https://m.vendor.example", "web_type_common");
        } else {
            DialogUtil.openWebPage(dialog.mContext, AppConfig.normalItems.get(2).getUrl(), "web_type_common");
        }
    }

}
