/*
 * Reports the answer to submitGraphCaptcha to the image view: errors go to showState, and success
 * goes to showTips with the presenter's captchaId and current token.
 */
package com.ck.module.captcha.control;

import android.os.Bundle;

import com.ck.module.captcha.CaptchaCallback;

/**
 * 验证码状态回调
 */
class CaptchaRetryListener implements CaptchaCallback {
    final ImageCaptchaPresenter presenter;

    CaptchaRetryListener(ImageCaptchaPresenter imageCaptchaPresenter) {
        this.presenter = imageCaptchaPresenter;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(int statusCode, String errMsg) {
        this.presenter.view.showState(statusCode, errMsg);
    }

    @Override
    public void onResult(Bundle data) {
        // The result bundle is not read.
        this.presenter.view.showTips(this.presenter.captchaId, this.presenter.token);
    }
}
