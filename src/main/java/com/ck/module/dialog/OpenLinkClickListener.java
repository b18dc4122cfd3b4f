/*
 * Opens ActiveDialog's activeName as a web page of type web_type_common when clicked, and does
 * nothing while activeName is null or empty.
 */
package com.ck.module.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.DialogUtil;

class OpenLinkClickListener implements View.OnClickListener {
    final ActiveDialog owner;
    OpenLinkClickListener(ActiveDialog owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(this.owner.activeName)) {
            // mContext must be an Activity, or this cast throws ClassCastException.
            DialogUtil.openWebPage((Activity) this.owner.mContext, this.owner.activeName, "web_type_common");
        }
    }
}
