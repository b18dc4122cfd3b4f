/*
 * Handles refresh: it logs the click and reloads through the verify step as a user action. A
 * vcaptcha of 0 then closes the dialog as cancelled rather than failed.
 */
package com.ck.module.captcha.view;

import android.view.View;

import com.ck.module.track.TrackManager;

/**
 * 刷新按钮
 */
class RefreshClickListener implements View.OnClickListener {
    final SliderCaptchaDialog dialog;

    RefreshClickListener(SliderCaptchaDialog sliderCaptchaDialog) {
        this.dialog = sliderCaptchaDialog;
    }

    @Override
    public void onClick(View v) {
        // ---------- 埋点：click_slider_refresh ---------- //
        TrackManager.nodeLog(dialog.mContext, "click_slider_refresh");

        dialog.loadCaptcha(true, true);
    }
}
