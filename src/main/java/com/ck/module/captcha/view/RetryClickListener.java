/*
 * Reloads through the verify step as a non-user action after a load error, then removes itself so
 * a single tap triggers one reload.
 */
package com.ck.module.captcha.view;

import android.view.View;

/**
 * 重试点击监听器
 */
class RetryClickListener implements View.OnClickListener {
    final SliderCaptchaDialog dialog;

    RetryClickListener(SliderCaptchaDialog sliderCaptchaDialog) {
        this.dialog = sliderCaptchaDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.loadCaptcha(true, false);
        dialog.loadingView.setOnClickListener((View.OnClickListener) null);
    }
}
