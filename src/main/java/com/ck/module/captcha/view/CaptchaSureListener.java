/*
 * Confirm button: logs click_graph_sure and passes the trimmed input to the presenter's
 * setupGraph; for example, " ab12 " is sent as "ab12".
 */
package com.ck.module.captcha.view;

import android.view.View;

import com.ck.module.track.TrackManager;

class CaptchaSureListener implements View.OnClickListener {
    final CaptchaDialog dialog;

    CaptchaSureListener(CaptchaDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        TrackManager.nodeLog(dialog.mContext, "click_graph_sure");
        String input = dialog.inputField.getText().toString().trim();
        dialog.listener.setupGraph(dialog.mContext, input);
    }
}
