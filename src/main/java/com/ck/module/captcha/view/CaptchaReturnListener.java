/*
 * Back button: logs click_graph_return and cancels the captcha without setting closedByUser, so
 * CaptchaCancelListener reports onCancel.
 */
package com.ck.module.captcha.view;

import android.view.View;

import com.ck.module.track.TrackManager;

class CaptchaReturnListener implements View.OnClickListener {
    final CaptchaDialog dialog;

    CaptchaReturnListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TrackManager.nodeLog(dialog.mContext, "click_graph_return");
        dialog.cancel();
    }
}
