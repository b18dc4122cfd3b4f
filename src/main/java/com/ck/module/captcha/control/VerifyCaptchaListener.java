/*
 * Handles the verify step started by ImageCaptchaPresenter.showGraph: it stores the returned type
 * and token on the presenter, then either ends with a state or loads the image.
 */
package com.ck.module.captcha.control;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.ck.module.captcha.CaptchaCallback;

/**
 * 验证码状态业务回调
 */
class VerifyCaptchaListener implements CaptchaCallback {
    final boolean userAction;
    final Context context;
    final ImageView ivCaptcha;
    final ImageCaptchaPresenter presenter;

    VerifyCaptchaListener(ImageCaptchaPresenter imageCaptchaPresenter, boolean userAction, Context context, ImageView ivCaptcha) {
        this.presenter = imageCaptchaPresenter;
        this.userAction = userAction;
        this.context = context;
        this.ivCaptcha = ivCaptcha;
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
        int result = data.getInt("vcaptcha");
        // Written before the branch, so the loadImage call below and any later request use the new
        // type and token.
        this.presenter.captchaType = data.getInt("capt_type");
        this.presenter.token = data.getString("capt_token");
        // A vcaptcha of 0 ends the flow here, with -2 for a user action and -3 otherwise. Any
        // other value goes on to load the image.
        if (result == 0) {
            if (this.userAction) {
                this.presenter.view.showState(-2, "取消验证");
            } else {
                this.presenter.view.showState(-3, "验证失败");
            }
        } else {
            this.presenter.loadImage(this.context, this.presenter.captchaId, this.ivCaptcha);
        }
    }
}
