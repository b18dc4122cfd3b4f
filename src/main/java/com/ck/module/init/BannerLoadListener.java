/*
 * Callback for the banner image request that AppInitializer.loadImages starts; outer holds the
 * initializer that created it, and the loader reports either the bitmap or a failure message.
 */
package com.ck.module.init;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.ck.framework.image.ImageViewCallback;

class BannerLoadListener implements ImageViewCallback {
    final AppInitializer outer;

    BannerLoadListener(AppInitializer initializer) {
        outer = initializer;
    }

    @Override
    public void onImageLoaded(final ImageView container, final Bitmap bitmap, final String url) {
    }

    @Override
    public void onImageFailed(final ImageView container, final String url, final String message) {
    }
}
