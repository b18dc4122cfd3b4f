/*
 * Refresh button: logs click_graph_refresh and reloads with both loadImage flags true. It is the
 * only caller that passes retry as true.
 */
package com.ck.module.captcha.view;

import android.view.View;

import com.ck.module.track.TrackManager;

class CaptchaRefreshListener implements View.OnClickListener {
    final CaptchaDialog dialog;

    CaptchaRefreshListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TrackManager.nodeLog(dialog.mContext, "click_graph_refresh");
        dialog.loadImage(true, true);
    }
}
