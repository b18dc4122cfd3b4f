/*
 * Callback for the splash image request, created by loadImages only when splashUrl is non-empty;
 * outer holds that initializer, and loadImages supplies no view for this request.
 */
package com.ck.module.init;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.image.ImageViewCallback;

class SplashLoadListener implements ImageViewCallback {
    final AppInitializer outer;

    SplashLoadListener(AppInitializer initializer) {
        outer = initializer;
    }

    @Override
    public void onImageLoaded(final ImageView container, final Bitmap bitmap, final String url) {
    }

    @Override
    public void onImageFailed(final ImageView container, final String url, final String message) {
    }
}
