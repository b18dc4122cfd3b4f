/*
 * Receives the image-captcha result, puts the graph_image string into the ImageView and reports to
 * the presenter's view.
 */
package com.ck.module.captcha.control;

import android.os.Bundle;
import android.widget.ImageView;

import com.ck.framework.util.JsonUtils;
import com.ck.module.captcha.CaptchaCallback;

/**
 * 图片加载回调
 */
class GraphImageLoadListener implements CaptchaCallback {
    final ImageCaptchaPresenter presenter;
    final ImageView ivCaptcha;

    GraphImageLoadListener(ImageCaptchaPresenter imageCaptchaPresenter, ImageView ivCaptcha) {
        this.presenter = imageCaptchaPresenter;
        this.ivCaptcha = ivCaptcha;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(int statusCode, String errMsg) {
        // Errors reach the view with status and message unchanged.
        this.presenter.view.showMessage(statusCode, errMsg);
    }

    @Override
    public void onResult(Bundle data) {
        String captchaImage = data.getString("graph_image");
        String captchaTipsStr = data.getString("captcha_input_tips");
        // On success the input tips go to showError with the presenter's current captchaType. A
        // false return from setImageFromString is reported as status -1.
        if (JsonUtils.setImageFromString(ivCaptcha, captchaImage)) {
            this.presenter.view.showError(this.presenter.captchaType, captchaTipsStr);
        } else {
            this.presenter.view.showMessage(-1, "图片加载失败");
        }
    }
}
