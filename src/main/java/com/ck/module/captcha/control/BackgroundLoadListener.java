/*
 * Loads the puzzle piece once the background has arrived. The cover is requested only from
 * onImageLoaded, so a failed background stops the chain.
 */
package com.ck.module.captcha.control;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.image.ImageLoader;
import com.ck.framework.image.ImageViewCallback;

/**
 * 背景图片加载
 */
class BackgroundLoadListener implements ImageViewCallback {
    final String smallImage;
    final SliderImageLoader loader;

    BackgroundLoadListener(SliderImageLoader sliderImageLoader, String smallImage) {
        this.loader = sliderImageLoader;
        this.smallImage = smallImage;
    }

    @Override
    public void onImageLoaded(ImageView imageView, Bitmap loadedImage, String imageUrl) {
        // The background bitmap goes to the view through setSlideImage before the cover request
        // starts.
        this.loader.presenter.view.setSlideImage(this.loader.mIvBG, loadedImage, imageUrl);
        System.out.println("----------->loadImage:图片加载成功");
        ImageLoader.getInstance(this.loader.context).load(this.smallImage, this.loader.mIvComponent, new CoverLoadListener(this));
    }

    @Override
    public void onImageFailed(ImageView imageView, String imageUrl, String message) {
        // Reported as -1, which the dialog's showError treats as retryable: it shows the
        // load-error tip and wires a retry tap.
        this.loader.presenter.view.showError(-1, "图片加载失败");
        System.out.println("----------->onImageLoadFail:图片加载失败");
    }
}
