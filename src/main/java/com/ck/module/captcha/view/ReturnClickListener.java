/*
 * Handles back: it logs the click and cancels the dialog, which leads through DialogCancelListener
 * to the callback's onCancel.
 */
package com.ck.module.captcha.view;

import android.view.View;

import com.ck.module.track.TrackManager;

/**
 * 返回按钮
 */
class ReturnClickListener implements View.OnClickListener {
    final SliderCaptchaDialog dialog;

    ReturnClickListener(SliderCaptchaDialog sliderCaptchaDialog) {
        this.dialog = sliderCaptchaDialog;
    }

    @Override
    public void onClick(View v) {
        // ---------- 埋点：click_slider_return ---------- //
        TrackManager.nodeLog(dialog.mContext, "click_slider_return");

        dialog.cancel();
    }
}
