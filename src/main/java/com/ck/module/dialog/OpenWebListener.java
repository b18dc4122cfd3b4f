/*
 * Click handler that opens the common web URL from UrlConfig with the web_type_common tag. The
 * owning ActiveDialog's context must be an Activity, or the cast throws ClassCastException.
 */
package com.ck.module.dialog;

import android.app.Activity;
import android.view.View;

import com.ck.framework.config.UrlConfig;
import com.ck.framework.util.DialogUtil;

class OpenWebListener implements View.OnClickListener {
    final ActiveDialog owner;

    OpenWebListener(ActiveDialog owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        DialogUtil.openWebPage((Activity) this.owner.mContext, UrlConfig.commonWebUrl, "web_type_common");
    }
}
