/*
 * Handles the verify step from SliderCaptchaPresenter.showSlide: it copies the returned type and
 * token onto the presenter, then either ends with a message or reloads both slider images.
 */
package com.ck.module.captcha.control;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.ck.module.captcha.CaptchaCallback;

/**
 * 验证码状态业务回调
 */
class SliderVerifyListener implements CaptchaCallback {
    final boolean userAction;
    final Context context;
    final ImageView mIvBG;
    final ImageView mIvComponent;
    final SliderCaptchaPresenter presenter;

    SliderVerifyListener(SliderCaptchaPresenter sliderCaptchaPresenter, boolean userAction, Context context, ImageView mIvBG, ImageView mIvComponent) {
        this.presenter = sliderCaptchaPresenter;
        this.userAction = userAction;
        this.context = context;
        this.mIvBG = mIvBG;
        this.mIvComponent = mIvComponent;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onError(int statusCode, String errMsg) {
        // In the dialog, showError closes and forwards codes 26001 to 26200 or 500. It leaves any
        // other code retryable.
        this.presenter.view.showError(statusCode, errMsg);
    }

    @Override
    public void onResult(Bundle data) {
        int result = data.getInt("vcaptcha");
        this.presenter.captchaType = data.getInt("capt_type");
        this.presenter.token = data.getString("capt_token");
        // A vcaptcha of 0 ends the flow through showMessage, with -2 (cancel) for a user action
        // and -3 otherwise. Any other value loads fresh images with the token just stored.
        if (result == 0) {
            if (this.userAction) {
                this.presenter.view.showMessage(-2, "取消验证");
            } else {
                this.presenter.view.showMessage(-3, "验证失败");
            }
        } else {
            this.presenter.loadSlideImages(this.context, this.presenter.captchaId, this.mIvBG, this.mIvComponent);
        }
    }
}
