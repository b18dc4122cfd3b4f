/*
 * Starts a two-stage image load for the slider. It reads the bg_img and cover_img strings, loads
 * the background into mIvBG, and hands the cover string to BackgroundLoadListener, which loads it
 * only after the background succeeds.
 */
package com.ck.module.captcha.control;

import android.content.Context;
import android.os.Bundle;
import android.widget.ImageView;

import com.ck.framework.image.ImageLoader;
import com.ck.module.captcha.CaptchaCallback;

/**
 * 图片加载回调
 */
class SliderImageLoader implements CaptchaCallback {
    /**
     * Package-visible, so BackgroundLoadListener and CoverLoadListener reach the presenter,
     * context and views through this object.
     */
    final Context context;
    final ImageView mIvBG;
    final ImageView mIvComponent;
    final SliderCaptchaPresenter presenter;

    SliderImageLoader(SliderCaptchaPresenter sliderCaptchaPresenter, Context context, ImageView mIvBG, ImageView mIvComponent) {
        this.presenter = sliderCaptchaPresenter;
        this.context = context;
        this.mIvBG = mIvBG;
        this.mIvComponent = mIvComponent;
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onError(int statusCode, String errMsg) {
        this.presenter.view.showError(statusCode, errMsg);
    }

    @Override
    public void onResult(Bundle data) {
        String bigImage = data.getString("bg_img");
        String smallImage = data.getString("cover_img");
        ImageLoader.getInstance(this.context).load(bigImage, this.mIvBG, new BackgroundLoadListener(this, smallImage));
    }
}
