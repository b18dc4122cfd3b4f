/*
 * Click handler that shows a short toast with the user-protocol tip text. It looks the string up
 * by resource name through the owning UserProtocolDialog and reads it from that dialog's context.
 */
package com.ck.module.dialog;

import android.view.View;

import com.ck.framework.util.ToastUtils;

class ProtocolTipListener implements View.OnClickListener {
    final UserProtocolDialog dialog;
    ProtocolTipListener(UserProtocolDialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        ToastUtils.showShort(dialog.mContext, dialog.mContext.getResources().getString(
                dialog.getStringId("rsdk_common_user_protocol_dialog_tips", dialog.mContext)));
    }
}
