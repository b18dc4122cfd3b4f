/*
 * Copies ActiveDialog's activeValue to the clipboard on click through JsonUtils.copyToClipboard,
 * and does nothing while that value is null or empty.
 */
package com.ck.module.dialog;

import android.text.TextUtils;
import android.view.View;

import com.ck.framework.util.JsonUtils;

class CopyClickListener implements View.OnClickListener {
    final ActiveDialog owner;
    CopyClickListener(ActiveDialog owner) {
        this.owner = owner;
    }
    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(this.owner.activeValue)) {
            JsonUtils.copyToClipboard(this.owner.mContext, this.owner.activeValue);
        }
    }
}
