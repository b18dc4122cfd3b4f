/*
 * Last stage of the slider image load: it sets the puzzle-piece bitmap, then calls showState with
 * the presenter's captchaType, which in the dialog enables the slider and refresh button.
 */
package com.ck.module.captcha.control;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.image.ImageViewCallback;

/**
 * 拼图加载
 */
class CoverLoadListener implements ImageViewCallback {
    final BackgroundLoadListener parent;

    CoverLoadListener(BackgroundLoadListener backgroundLoadListener) {
        this.parent = backgroundLoadListener;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap loadedImage, String imageUrl) {
        this.parent.loader.presenter.view.setSlideImage(this.parent.loader.mIvComponent, loadedImage, imageUrl);
        this.parent.loader.presenter.view.showState(this.parent.loader.presenter.captchaType);
    }

    @Override
    public void onImageFailed(ImageView imageView, String imageUrl, String message) {
        // A failed cover is reported as -1, the same retryable error as a failed background.
        this.parent.loader.presenter.view.showError(-1, "图片加载失败");
        System.out.println("----------->loadImage:图片加载失败");
    }
}
