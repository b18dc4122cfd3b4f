/*
 * Receives the answer to the slide-offset submission. Success goes to showTips with the captcha id
 * and current token. Errors go to showMessage, where the dialog chooses between reset and closing.
 */
package com.ck.module.captcha.control;

import android.os.Bundle;

import com.ck.module.captcha.CaptchaCallback;

/**
 * 验证码状态回调
 */
class SliderResultListener implements CaptchaCallback {
    final SliderCaptchaPresenter presenter;

    SliderResultListener(SliderCaptchaPresenter sliderCaptchaPresenter) {
        this.presenter = sliderCaptchaPresenter;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(int statusCode, String errMsg) {
        this.presenter.view.showMessage(statusCode, errMsg);
    }

    @Override
    public void onResult(Bundle data) {
        this.presenter.view.showTips(this.presenter.captchaId, this.presenter.token);
    }
}
